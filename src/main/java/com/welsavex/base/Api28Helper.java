package com.welsavex.base;

import android.text.StaticLayout;

/**
 * API 28 StaticLayout options: line heights also count fallback fonts' ascent and descent.
 */
public final class Api28Helper {

    public static void applyColumnOptions(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void applyWrapOptions(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
