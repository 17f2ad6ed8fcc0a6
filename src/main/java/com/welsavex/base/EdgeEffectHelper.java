package com.welsavex.base;

import android.widget.EdgeEffect;

/**
 * The edge effect pull before API 31.
 */
public final class EdgeEffectHelper {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
