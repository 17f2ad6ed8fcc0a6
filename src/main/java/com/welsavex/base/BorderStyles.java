package com.welsavex.base;

/**
 * Padding around the text for each border style of R.array.border_list: 0 none, 1 window
 * buttons, 2 shape buttons, 3 quote marks, 4 frame. The decorated ones leave room for their
 * marks and the signature band at the bottom.
 */
public final class BorderStyles {
    public static final Padding[] ALL = {
            new Padding(DimenUtil.dpToPx(24f), DimenUtil.dpToPx(24f), DimenUtil.dpToPx(24f), DimenUtil.dpToPx(24f)),
            new Padding(DimenUtil.dpToPx(24f), DimenUtil.dpToPx(48f), DimenUtil.dpToPx(24f), DimenUtil.dpToPx(40f)),
            new Padding(DimenUtil.dpToPx(24f), DimenUtil.dpToPx(48f), DimenUtil.dpToPx(24f), DimenUtil.dpToPx(40f)),
            new Padding(DimenUtil.dpToPx(48f), DimenUtil.dpToPx(56f), DimenUtil.dpToPx(48f), DimenUtil.dpToPx(56f)),
            new Padding(DimenUtil.dpToPx(40f), DimenUtil.dpToPx(40f), DimenUtil.dpToPx(40f), DimenUtil.dpToPx(64f))};
}
