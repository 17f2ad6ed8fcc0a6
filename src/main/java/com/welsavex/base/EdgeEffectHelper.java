package com.welsavex.base;

import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;

/**
 * The edge effect pull before API 31 (androidx EdgeEffectCompat).
 */
public final class EdgeEffectHelper {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
    }
}
