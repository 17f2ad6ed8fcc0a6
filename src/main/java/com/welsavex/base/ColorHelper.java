package com.welsavex.base;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic, handed to androidx ColorUtils; tempArray is a per-thread XYZ scratch array.
 */
public final class ColorHelper {
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
