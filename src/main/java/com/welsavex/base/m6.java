package com.welsavex.base;

import android.animation.ValueAnimator;

/**
 * Moves a u6 bar's view with its show animation: kind 0 sets the alpha, kind 1 the scale, and the
 * slide (built with the start offset) the vertical translation.
 */
public final class m6 implements ValueAnimator.AnimatorUpdateListener {
    public final u6 owner;
    public final int kind;

    public m6(u6 owner, int kind, byte unused) {
        this.owner = owner;
        this.kind = kind;
    }

    public m6(u6 owner, int translationY) {
        this.owner = owner;
        this.kind = 2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0 -> owner.i.setAlpha((Float) animator.getAnimatedValue());
            case 1 -> {
                float scale = (Float) animator.getAnimatedValue();
                owner.i.setScaleX(scale);
                owner.i.setScaleY(scale);
            }
            default -> owner.i.setTranslationY((Integer) animator.getAnimatedValue());
        }
    }
}
