/*
 * Fits the about screen around the system bars on each insets pass. It decides how much of the
 * insets the decor view gets, then pads the decor view sideways, the app bar by the top inset, and
 * the activity's list by the bottom inset. The activity's lightStatusBar flag carries state
 * between passes. Once a tall bottom inset has set it, later passes with a short bottom inset
 * still pass the insets to the decor view, but with the bottom zeroed.
 */
package com.welsavex.base;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.welsavex.texttoimage.activity.AboutActivity;

/**
 * Spaces the about page around the system bars (about-page's AbsAboutActivity insets listener):
 * a navigation bar taller than 20dp is left to the decor view; the app bar is padded below the
 * status bar and the list above the navigation bar.
 */
public final class AboutInsetsListener implements WindowInsetsListener {
    public final AboutActivity activity;
    public final View decorView;
    public final AppBarLayout appBarLayout;
    /**
     * The list's bottom padding before any inset. Each pass adds the inset to this stored value,
     * so padding does not grow from one pass to the next.
     */
    public final int originBottomPadding;

    public AboutInsetsListener(AboutActivity activity, View decorView, AppBarLayout appBarLayout, int originBottomPadding) {
        this.activity = activity;
        this.decorView = decorView;
        this.appBarLayout = appBarLayout;
        this.originBottomPadding = originBottomPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getSystemWindowInsetBottom();
        // The threshold is 20dp in pixels. At density 3.0 that is 60px, so a 126px bottom inset
        // takes this branch and a 48px one does not.
        if (bottom > 20 * activity.getResources().getDisplayMetrics().density) {
            ViewCompat.onApplyWindowInsets(decorView, insets);
            activity.lightStatusBar = true;
        } else if (activity.lightStatusBar) {
            // Only the sides and top reach the decor view here, because the bottom is replaced
            // with 0.
            ViewCompat.onApplyWindowInsets(decorView, insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0));
        }
        decorView.setPadding(insets.getSystemWindowInsetLeft(), decorView.getPaddingTop(),
                insets.getSystemWindowInsetRight(), decorView.getPaddingBottom());
        appBarLayout.setPadding(appBarLayout.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
        activity.list.setPadding(activity.list.getPaddingLeft(), activity.list.getPaddingTop(),
                activity.list.getPaddingRight(), originBottomPadding + bottom);
        // The insets go back unchanged, so the list and app bar padding set above are the only use
        // made of the bottom and top values here.
        return insets;
    }
}
