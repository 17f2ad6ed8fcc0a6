package com.welsavex.base;

/**
 * The panels' and detail screen's name for DimenUtil.
 */
public final class DimensionUtils {

    public static int dpToPx(float dp) {
        return DimenUtil.dpToPx(dp);
    }

    public static int dp(int dp) {
        return DimenUtil.dpToPx(dp);
    }
}
