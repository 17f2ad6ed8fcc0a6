package com.welsavex.base;

import android.animation.AnimatorListenerAdapter;

/**
 * The listener a u6 bar adds to its fade-in (kind 3) and slide-in (kind 1) animations.
 */
public final class l6 extends AnimatorListenerAdapter {
    public l6(u6 owner, int kind) {
    }
}
