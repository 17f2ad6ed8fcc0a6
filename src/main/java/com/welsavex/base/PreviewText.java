package com.welsavex.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The editor's preview of the picture. Besides the text it draws what the export adds: the
 * watermark under the text, the underline and the noise over it. The gradient shader spans the
 * view's width, so it is rebuilt when the width changes.
 */
public final class PreviewText extends AppCompatTextView implements LinedView {
    public int[] gradientColors;
    public int gradientPosition;
    public TextStyle textAttribute;
    public final TextPaint decorPaint = new TextPaint();
    public final Rect bounds = new Rect();

    public PreviewText(Context context) {
        super(context);
    }

    public final void setTextAttribute(TextStyle style) {
        textAttribute = style;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (gradientColors != null && width > 0) {
            getPaint().setShader(TextImageHelper.createGradientShader(width, gradientColors, gradientPosition));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        TextStyle style = textAttribute;
        if (style != null && !TextUtils.isEmpty(style.watermark.text)) {
            TextImageHelper.drawWatermark(style.watermark, canvas, decorPaint, getWidth(), getHeight(), bounds);
        }
        super.onDraw(canvas);
        if (style != null && length() > 0) {
            if (style.underline) {
                TextImageHelper.drawUnderline(getWidth(), style, decorPaint, canvas, bounds, new Relay(7, this));
            }
            TextImageHelper.drawNoise(style, canvas, decorPaint, getWidth(), getHeight());
        }
    }
}
