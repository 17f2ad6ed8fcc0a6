package com.welsavex.base;

import android.view.WindowInsetsController;

/**
 * Insets controller workarounds.
 */
public final class InsetsHelper {

    /** An empty appearance update makes the controller refresh flags that may be stale. */
    public static void checkController(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }
}
