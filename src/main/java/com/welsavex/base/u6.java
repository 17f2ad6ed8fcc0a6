package com.welsavex.base;

import android.animation.TimeInterpolator;
import android.content.Context;

/**
 * A bar shown at the bottom of the screen (Material's BaseTransientBottomBar): i its view, h its
 * context, p the extra bottom margin wanted above the gesture area and q the margin applied, a the
 * fade-in and c the slide-in duration, d/e/f the fade, slide and scale interpolators.
 */
public class u6 {
    public static final String z = "BaseTransientBottomBar";

    public t6 i;
    public Context h;
    public int p;
    public int q;
    public int a;
    public int c;
    public TimeInterpolator d;
    public TimeInterpolator e;
    public TimeInterpolator f;

    /** Shows the bar: once its view is laid out, it fades or slides in. */
    public void b() {
        i.post(new BarShowHideTask(this, 2));
    }
}
