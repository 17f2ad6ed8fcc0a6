/*
 * Draws a fixed sample string, centred horizontally and vertically about a white horizontal
 * midline, and logs its glyph bounds and several font-height measures at construction so they can
 * be compared.
 */
package com.welsavex.texttoimage.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.welsavex.base.DisplayUtil;
import com.welsavex.base.DebugLogger;

public class TextMetricsView
        extends View {
    /**
     * White at 24dp; used for both the logged measurements and drawing.
     */
    public final TextPaint paint = new TextPaint();

    public TextMetricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUtil.dp2px(24.0f));
        // Ascent is negative, so this difference is the full height from ascent to descent.
        float textHeight = paint.descent() - paint.ascent();
        Rect rect = new Rect();
        String desc = "江天一色无纤尘";
        // getTextBounds returns the tight box around the actual glyphs, which can be shorter than
        // the font's ascent-to-descent height.
        paint.getTextBounds(desc, 0, desc.length(), rect);
        DebugLogger.log(rect, rect.height());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Logs top-to-bottom height, the requested 24dp size in pixels, and the ascent-to-descent
        // height, one after another.
        DebugLogger.log(
                metrics.bottom - metrics.top,
                DisplayUtil.dp2px(24.0f),
                textHeight
        );
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        String text = "江天一色无纤尘";
        float width = paint.measureText(text);
        float middle = h / 2f;
        {
            // Centre the text vertically on the middle line
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float descent = fontMetrics.descent;
            // The baseline sits (descent − ascent) / 2 − descent below the middle. With ascent −22
            // and descent 6 that is 14 − 6 = 8, so the text spans middle − 14 to middle + 14. The
            // x offset splits the spare width evenly.
            canvas.drawText(text, (w - width) / 2f, (descent - fontMetrics.ascent) / 2f - descent + middle, paint);
        }
        // The midline uses the same white paint, so the centring can be checked by eye.
        canvas.drawLine(0, middle, w, middle, paint);
    }
}
