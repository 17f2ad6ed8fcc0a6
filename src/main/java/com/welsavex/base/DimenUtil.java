package com.welsavex.base;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels on the device's display metrics, rounded to whole pixels.
 */
public final class DimenUtil {

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}
