package com.welsavex.base;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a colour state list resource for a theme.
 */
public final class ColorStateListLoader {

    public static ColorStateList getColorStateList(Resources resources, int resId, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, resId, theme);
    }
}
