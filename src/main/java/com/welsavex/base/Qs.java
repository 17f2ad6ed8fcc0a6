package com.welsavex.base;

import androidx.core.math.MathUtils;

/**
 * Number helpers.
 */
public final class Qs {

    /** value limited to the range min..max (androidx MathUtils.clamp). */
    public static float b(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
