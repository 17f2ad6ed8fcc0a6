package com.welsavex.base;

/**
 * The notched frame of decoration 4, in pixels: its insets from the edges, the notch size and
 * the stroke width.
 */
public final class FrameBorder {
    public static final float left = DimenUtil.dpToPx(12.0F);
    public static final int top = DimenUtil.dpToPx(12.0F);
    public static final float right = DimenUtil.dpToPx(12.0F);
    public static final float bottom = DimenUtil.dpToPx(16.0F);
    public static final float cornerSize = DimenUtil.dpToPx(6.0F);
    public static final float strokeWidth = DimenUtil.dpToPx(1.5F);
}
