/*
 * Draws the inherited shape, then erases the rectangle held in its RectFDrawable state, leaving a
 * transparent notch in the outline.
 */
package com.welsavex.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Draws its shape with the RectF of its RectFDrawable state cut out (the outline notch).
 */
public class BoundsShapeDrawable extends ShapeDrawableBase {
    public final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoundsShapeDrawable(RectFDrawable drawableState) {
        super(drawableState);
        // DST_OUT clears destination pixels wherever this paint draws, so drawing the rectangle
        // with it erases rather than paints.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void draw(Canvas canvas) {
        // The offscreen layer limits the erase to the shape; without it, DST_OUT would also clear
        // whatever lies beneath this drawable.
        int layer = canvas.saveLayer(null, null);
        super.draw(canvas);
        canvas.drawRect(((RectFDrawable) drawableState).bounds, cutoutPaint);
        canvas.restoreToCount(layer);
    }
}
