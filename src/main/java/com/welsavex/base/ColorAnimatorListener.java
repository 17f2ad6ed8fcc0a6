package com.welsavex.base;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies an animated colour: kind 1 to a view's background, kind 2 to the editor's text and hint.
 */
public final class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ColorAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        if (kind == 1) {
            ((View) target).setBackgroundColor(color);
        } else {
            PreviewText editor = ((MainLayout) target).editor;
            editor.setTextColor(color);
            editor.setHintTextColor(color);
        }
    }
}
