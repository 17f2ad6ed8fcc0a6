/*
 * Fills a path in anti-aliased dark grey: the bounds as a rectangle, plus a triangle below the
 * bottom edge when the shape model has an edge treatment. The model sits in a ShapeDrawableState
 * that is returned as the constant state, so drawables built from it share one model.
 * setShapeAppearanceModel replaces the model there and redraws. Alpha and the colour filter go to
 * the one fill paint.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Fills its bounds with the shape of drawableState: a rectangle whose bottom edge may carry a
 * marker triangle.
 */
public class ShapeDrawableBase extends Drawable {
    public ShapeDrawableState drawableState;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    /**
     * The context, attributes and styles are unused, so drawing starts as a plain rectangle.
     */
    public ShapeDrawableBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(new ShapeDrawableState(new ShapeModel(null)));
    }

    public ShapeDrawableBase(ShapeDrawableState drawableState) {
        this.drawableState = drawableState;
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The path field is reused by every draw, so without this reset the shapes of earlier
        // frames would pile up.
        path.reset();
        path.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
        EdgeShape edge = drawableState.shapeAppearanceModel.edgeTreatment;
        if (edge != null) {
            // Example: bounds from 0 to 200 with offset 10 give centerX 110, and marker size 8
            // traces (102, bottom), (110, bottom + 8), (118, bottom), a point below the bounds.
            float centerX = bounds.exactCenterX() + edge.offset;
            float size = edge.marker.size;
            path.moveTo(centerX - size, bounds.bottom);
            path.lineTo(centerX, bounds.bottom + size);
            path.lineTo(centerX + size, bounds.bottom);
            path.close();
        }
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return drawableState;
    }
}
