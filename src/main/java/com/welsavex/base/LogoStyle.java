package com.welsavex.base;

/**
 * The app signature under decorations 1, 2 and 4, in pixels: its text size, the band at the
 * bottom it is centered in, and the width of the line above it.
 */
public final class LogoStyle {
    public static final float textSize = DimenUtil.spToPx(10.0F);
    public static final int bottomMargin = DimenUtil.dpToPx(28.0F);
    public static final float lineWidth = DimenUtil.dpToPx(1.0F);
}
