package com.welsavex.base;

import android.animation.TimeInterpolator;
import android.content.Context;

/**
 * A bar shown at the bottom of the screen (Material's BaseTransientBottomBar): gestureInset is the
 * extra bottom margin wanted above the gesture area and appliedInset the margin applied.
 */
public class TransientBottomBar {
    public static final String TAG = "BaseTransientBottomBar";

    public TransientBarLayout view;
    public Context context;
    public int gestureInset;
    public int appliedInset;
    public int fadeInDuration;
    public int slideDuration;
    public TimeInterpolator fadeInterpolator;
    public TimeInterpolator slideInterpolator;
    public TimeInterpolator scaleInterpolator;

    /** Shows the bar: once its view is laid out, it fades or slides in. */
    public void showView() {
        view.post(new BarShowHideTask(this, 2));
    }
}
