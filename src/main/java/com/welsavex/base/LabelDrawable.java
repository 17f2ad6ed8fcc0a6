/*
 * Draws a shaped background with centered text, shifted sideways to stay near anchorBounds.
 * horizontalOffset feeds both draw, which moves the canvas by it, and buildEdgeShape, which
 * onBoundsChange uses to rebuild the edge treatment while shapeEnabled is set.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class LabelDrawable extends ShapeDrawableBase implements LabelDelegate {
    public final Context context;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final LabelTextHelper textPaintHelper = new LabelTextHelper(this);
    public final AnchorLayoutListener stateHelper = new AnchorLayoutListener(2, this);

    public final Rect anchorBounds = new Rect();
    public int anchorMargin;
    public int edgeOffset;
    public boolean shapeEnabled;
    public CharSequence text;
    public int horizontalPadding;
    public int minWidth;
    public int minHeight;
    public int cornerSize;
    public float scaleX = 1;
    public float scaleY = 1;
    public float pivotY = 0.5f;
    public float contentAlpha = 1;

    public LabelDrawable(Context context, int textAppearance) {
        super(context, null, 0, textAppearance);
        this.context = context;

        // Center alignment makes the x given to drawText the middle of the text, so draw can pass
        // bounds.centerX() directly.
        float screenDensity = context.getResources().getDisplayMetrics().density;
        TextPaint paint = textPaintHelper.textPaint;
        paint.density = screenDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getIntrinsicHeight() {
        // Text size or minHeight, whichever is larger, truncated to int: size 14.5 with minHeight
        // 12 gives 14.
        return (int) Math.max(textPaintHelper.textPaint.getTextSize(), minHeight);
    }

    @Override
    public int getIntrinsicWidth() {
        // Padding on both sides plus text width, raised to minWidth: padding 8 and text 40 give
        // 56, and minWidth 64 gives 64. Null text counts as zero width.
        float textWidth = horizontalPadding * 2 + (text == null ? 0 : textPaintHelper.measureText(text.toString()));
        return (int) Math.max(textWidth, minWidth);
    }

    @Override
    public void onBoundsChange(Rect newBounds) {
        super.onBoundsChange(newBounds);
        if (shapeEnabled) {
            ShapeBuilder builder = drawableState.shapeAppearanceModel.toBuilder();
            builder.edgeTreatment = buildEdgeShape();
            setShapeAppearanceModel(builder.build());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float offsetX = horizontalOffset();
        // Lifts the drawing by √2·cornerSize − cornerSize: cornerSize 10 gives −4.14 pixels.
        float offsetY = (float) -(Math.sqrt(2) * cornerSize - cornerSize);
        // Scale is applied before translate, so the sideways and upward shifts are in scaled
        // units.
        canvas.scale(scaleX, scaleY, getBounds().left + getBounds().width() * 0.5f, getBounds().top + getBounds().height() * pivotY);
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);

        if (text != null) {
            Rect bounds = getBounds();
            textPaintHelper.textPaint.getFontMetrics(fontMetrics);
            // Centers the ascent-to-descent span on the bounds: ascent −20 and descent 5 put the
            // baseline 7.5 pixels below centerY.
            int textY = (int) (bounds.centerY() - ((fontMetrics.descent + fontMetrics.ascent) * 0.5f));
            // The alpha is reset to contentAlpha only when a decorator is present, after it has
            // been applied.
            if (textPaintHelper.textDecorator != null) {
                textPaintHelper.textPaint.drawableState = getState();
                textPaintHelper.textDecorator.apply(context, textPaintHelper.textPaint, textPaintHelper.state);
                textPaintHelper.textPaint.setAlpha((int) (contentAlpha * 255));
            }
            canvas.drawText(text, 0, text.length(), bounds.centerX(), textY, textPaintHelper.textPaint);
        }
        canvas.restore();
    }

    /**
     * Anchor right 300, bounds right 320, margin 8 and edge offset 0 give −28, a shift left; when
     * neither edge overflows the result is 0.
     */
    public float horizontalOffset() {
        int offset;
        if (anchorBounds.right - getBounds().right - anchorMargin - edgeOffset < 0) {
            offset = anchorBounds.right - getBounds().right - anchorMargin - edgeOffset;
        } else if (anchorBounds.left - getBounds().left - anchorMargin + edgeOffset > 0) {
            offset = anchorBounds.left - getBounds().left - anchorMargin + edgeOffset;
        } else {
            offset = 0;
        }
        return offset;
    }

    /**
     * Clamps the negated offset to ±(width − √2·cornerSize)/2: width 100 and cornerSize 10 cap it
     * near 42.9, so −60 becomes 42.9 while −28 becomes 28.
     */
    public EdgeShape buildEdgeShape() {
        float offset = -horizontalOffset();
        float maxOffset = (float) (getBounds().width() - cornerSize * Math.sqrt(2)) / 2;
        offset = Math.max(offset, -maxOffset);
        offset = Math.min(offset, maxOffset);
        return new EdgeShape(new MarkerEdge(cornerSize), offset);
    }
}
