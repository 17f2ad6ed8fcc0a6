/*
 * Sets and reads the light appearance of the status and navigation bars through a window's
 * WindowInsetsController. When a window is present, each setter also changes the matching legacy
 * system UI visibility flag on the decor view. A true argument turns the light style on and false
 * turns it off, whatever the parameter name suggests. After updating the flag, the setter passes
 * the controller to InsetsAppearance for the same change.
 */
package com.welsavex.base;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 extends Errors {
    public final WindowInsetsController insetsController;
    public final Window window;

    public InsetsControllerApi30(Window window, MiscHelpers miscInteractionsProvider) {
        super();
        insetsController = window.getInsetsController();
        this.window = window;
    }
    @Override
    public final void setAppearanceLightNavigationBars(boolean clear) {
        final Window window = this.window;
        if (clear) {
            if (window != null) {
                View decor = window.getDecorView();
                final int flags = decor.getSystemUiVisibility();
                // OR sets only the light-navigation-bar bit and keeps every other visibility flag.
                decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            InsetsAppearance.setLightNavigationBars(insetsController);
        } else {
            if (window != null) {
                View decor = window.getDecorView();
                final int flags = decor.getSystemUiVisibility();
                // AND with the complement clears only that bit.
                decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            InsetsAppearance.clearLightNavigationBars(insetsController);
        }
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean clear) {
        final Window window = this.window;
        if (clear) {
            if (window != null) {
                View decor = window.getDecorView();
                final int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            InsetsAppearance.setLightStatusBars(insetsController);
        } else {
            if (window != null) {
                View decor = window.getDecorView();
                final int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            InsetsAppearance.clearLightStatusBars(insetsController);
        }
    }

    @Override
    public boolean isAppearanceLightStatusBars(){
        // The controller is checked before its appearance is read.
        InsetsHelper.checkController(insetsController);
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        final int bitmask = insetsController.getSystemBarsAppearance();
        // Reports true when the light-status-bar bit is set in the controller's current appearance
        // bits, whatever the other bits are.
        return (bitmask & mask) != 0;
    }
}
