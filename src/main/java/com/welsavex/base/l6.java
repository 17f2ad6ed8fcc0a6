package com.welsavex.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks a u6 bar as shown when its fade-in (kind 3) or slide-in (kind 1) animation ends.
 */
public final class l6 extends AnimatorListenerAdapter {
    public final u6 owner;
    public final int kind;

    public l6(u6 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.shown = true;
    }
}
