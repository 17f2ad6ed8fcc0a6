package com.welsavex.base;

import android.animation.AnimatorListenerAdapter;

/**
 * The listener a TransientBottomBar adds to its fade-in (kind 3) and slide-in (kind 1)
 * animations.
 */
public final class BarAnimationListener extends AnimatorListenerAdapter {
    public BarAnimationListener(TransientBottomBar owner, int kind) {
    }
}
