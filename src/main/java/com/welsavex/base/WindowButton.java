package com.welsavex.base;

/**
 * The three window buttons drawn in the top-left corner by decorations 1 and 2: close, minimise
 * and zoom colours, and their shared geometry in pixels (offset is the first center's x and y).
 */
public final class WindowButton {
    public static final WindowButton[] buttons = {new WindowButton(0xFFFF5F56, 0xFFE0443E), new WindowButton(0xFFFFBD2E, 0xFFDEA123), new WindowButton(0xFF27C93F, 0xFF1AAB29)};
    public static final int offset = DimenUtil.dpToPx(20.0F);
    public static final int radius = DimenUtil.dpToPx(6.0F);
    public static final int spacing = DimenUtil.dpToPx(8.0F);
    public static final float strokeWidth = DimenUtil.dpToPx(1.0F);
    public final int fillColor;
    public final int strokeColor;

    public WindowButton(int fillColor, int strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }
}
