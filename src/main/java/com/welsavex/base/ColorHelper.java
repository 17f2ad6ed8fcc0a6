package com.welsavex.base;

/**
 * Colour arithmetic state: tempArray is a per-thread XYZ scratch array.
 */
public final class ColorHelper {
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();
}
