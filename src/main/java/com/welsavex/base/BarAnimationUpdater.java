package com.welsavex.base;

import android.animation.ValueAnimator;

/**
 * Moves a TransientBottomBar's view with its show animation: kind 0 sets the alpha, kind 1 the
 * scale, and the slide (built with the start offset) the vertical translation.
 */
public final class BarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TransientBottomBar owner;
    public final int kind;

    public BarAnimationUpdater(TransientBottomBar owner, int kind, byte unused) {
        this.owner = owner;
        this.kind = kind;
    }

    public BarAnimationUpdater(TransientBottomBar owner, int translationY) {
        this.owner = owner;
        this.kind = 2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0 -> owner.view.setAlpha((Float) animator.getAnimatedValue());
            case 1 -> {
                float scale = (Float) animator.getAnimatedValue();
                owner.view.setScaleX(scale);
                owner.view.setScaleY(scale);
            }
            default -> owner.view.setTranslationY((Integer) animator.getAnimatedValue());
        }
    }
}
