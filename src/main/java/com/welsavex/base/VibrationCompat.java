package com.welsavex.base;

import android.os.VibrationEffect;
import android.text.Layout;
import android.text.StaticLayout;

/**
 * API 26 calls: layout justification and the haptic tick.
 */
public final class VibrationCompat {

    /** Lines keep their natural width (no inter-word stretching). */
    public static void setJustification(StaticLayout.Builder builder) {
        builder.setJustificationMode(Layout.JUSTIFICATION_MODE_NONE);
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
