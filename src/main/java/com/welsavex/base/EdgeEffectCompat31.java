/*
 * Static pass-throughs to two EdgeEffect methods that exist from API 31: reading the current
 * stretch distance and pulling by a distance.
 */
package com.welsavex.base;

import android.widget.EdgeEffect;

/**
 * The API 31 edge effect distance calls.
 */
public final class EdgeEffectCompat31 {

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
