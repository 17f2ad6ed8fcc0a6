package com.welsavex.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.google.android.material.color.MaterialColors;

/**
 * The ring drawn around today's date in the month grid, strokeWidth pixels wide in the theme's
 * primary colour.
 */
public final class TodayDrawable extends GradientDrawable {
    public TodayDrawable(Context context, int strokeWidth) {
        setShape(OVAL);
        setStroke(strokeWidth, MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLACK));
    }
}
