package com.welsavex.base;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources for code-built views.
 */
public final class ThemeAttrs {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
