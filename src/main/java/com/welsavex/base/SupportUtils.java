package com.welsavex.base;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Window and argument helpers of the about page.
 */
public final class SupportUtils {

    /**
     * With fits false the content is laid out behind the status and navigation bars, and the
     * window's insets go to the views' insets listeners.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fits ? visibility & ~flags : visibility | flags);
    }

    /** Throws when a value handed to a non-null parameter is null. */
    public static void checkParameterNotNull(Object value, String name) {
        Errors.checkNotNull(value, name);
    }
}
