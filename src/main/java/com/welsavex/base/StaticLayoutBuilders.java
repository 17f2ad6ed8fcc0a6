/*
 * Thin wrappers over StaticLayout.Builder; each returns the builder so calls can chain. obtain
 * starts the layout, and the other methods set alignment, padding, line spacing and break strategy
 * on it.
 */
package com.welsavex.base;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * The StaticLayout.Builder steps of the renderer (API 23+).
 */
public final class StaticLayoutBuilders {

    public static StaticLayout.Builder obtain(String text, int length, TextPaint paint, int width) {
        // The start is fixed at 0, so length is the end index and must not exceed text.length().
        return StaticLayout.Builder.obtain(text, 0, length, paint, width);
    }

    /** Width 1: one character per line. */
    public static StaticLayout.Builder obtainColumn(String text, int length, TextPaint paint) {
        return obtain(text, length, paint, 1);
    }

    public static StaticLayout.Builder alignCenter(StaticLayout.Builder builder) {
        return builder.setAlignment(Layout.Alignment.ALIGN_CENTER);
    }

    public static StaticLayout.Builder includePadding(StaticLayout.Builder builder) {
        return builder.setIncludePad(true);
    }

    /**
     * Extra pixels are added to every line while the multiplier stays 1, so extra 8 makes each
     * line exactly 8 px taller.
     */
    public static StaticLayout.Builder lineSpacing(StaticLayout.Builder builder, float extra) {
        return builder.setLineSpacing(extra, 1.0F);
    }

    public static StaticLayout.Builder simpleBreaks(StaticLayout.Builder builder) {
        return builder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
    }
}
