package com.welsavex.base;

/**
 * The quote marks of decoration 3, in pixels: the first mark's offset from the corner, the gap
 * between the two marks and a mark's width.
 */
public final class QuoteMark {
    public static final float offsetX = DimenUtil.dpToPx(12.0F);
    public static final float offsetY = DimenUtil.dpToPx(12.0F);
    public static final float spacing = DimenUtil.dpToPx(4.0F);
    public static final float markWidth = DimenUtil.dpToPx(18.0F);
}
