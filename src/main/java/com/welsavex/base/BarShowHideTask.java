/*
 * Runnable whose action picks one of three steps on a TransientBottomBar. Action 0 measures how
 * far the bar's view sits above the screen bottom and enlarges its bottom margin when that space
 * is below owner.gestureInset. Action 1 calls owner.showView, and any other value plays the
 * entrance animation. Actions 0 and the animation read and write the owner's fields and do nothing
 * while owner.view is null.
 */
package com.welsavex.base;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class BarShowHideTask implements Runnable {
    public final int action;
    public final TransientBottomBar owner;

    public BarShowHideTask(TransientBottomBar owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                View view = owner.view;
                if (view != null) {
                    Context context = owner.context;
                    // "window" is the value of Context.WINDOW_SERVICE.
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    Rect bounds;
                    // API 30 and up read the current window bounds; older versions use the real
                    // display size, so the fallback Rect starts at 0,0 and only its right and
                    // bottom are set.
                    if (Build.VERSION.SDK_INT >= 30) {
                        bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        display.getRealSize(point);
                        bounds = new Rect();
                        bounds.right = point.x;
                        bounds.bottom = point.y;
                    }
                    int screenHeight = bounds.height();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // Distance from the view's bottom to the screen bottom, measured as if
                    // translationY were 0: a screen 2000 high and a 100-high view at y 1850 with
                    // no translation leave 2000 - 1950 = 50.
                    int bottomSpace = screenHeight - (view.getHeight() + location[1]) + (int) view.getTranslationY();
                    int inset = owner.gestureInset;
                    // If the space is at least owner.gestureInset, nothing moves. Otherwise the
                    // bottom margin grows by the shortfall: an inset of 80 and space 50 add 30.
                    if (bottomSpace >= inset) {
                        // With enough space, only the applied inset is recorded and the layout is
                        // left alone.
                        owner.appliedInset = inset;
                    } else {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                            // Without margin params the margin cannot grow, so appliedInset keeps
                            // its earlier value.
                            Log.w(TransientBottomBar.TAG,
                                    "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        } else {
                            int applied = owner.appliedInset = owner.gestureInset;
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                            params.bottomMargin = applied - bottomSpace + params.bottomMargin;
                            // The new margin takes effect only after the next layout pass.
                            view.requestLayout();
                        }
                    }
                }
            }
            case 1 -> owner.showView();
            default -> {
                TransientBarLayout view = owner.view;
                if (view == null) {
                    // No view means nothing to animate.
                    return;
                } else {
                    // Only a view attached to a parent is made visible here; the animator below
                    // starts either way.
                    boolean animating = view.getParent() != null;
                    if (animating) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // Mode 1 runs a 0 to 1 animator and a 0.8 to 1 scale animator together for
                    // owner.fadeInDuration ms. Any other mode slides the view up from below.
                    if (view.getAnimationMode() == 1) {
                        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                        animator.setInterpolator(owner.fadeInterpolator);
                        // Both updaters report to the owner and are told apart by their second
                        // argument: 0 for the value animator and 1 for the scale one.
                        animator.addUpdateListener(new BarAnimationUpdater(owner, 0, (byte) 0));

                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
                        scaleAnimator.setInterpolator(owner.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new BarAnimationUpdater(owner, 1, (byte) 0));
                        AnimatorSet scalePlayer = new AnimatorSet();
                        scalePlayer.playTogether(animator, scaleAnimator);
                        scalePlayer.setDuration((long) owner.fadeInDuration);
                        // The set's listener gets id 3, while the slide path below uses id 1.
                        scalePlayer.addListener(new BarAnimationListener(owner, 3));
                        scalePlayer.start();
                    } else {
                        int translationY = view.getHeight();
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                            // The start offset is the height plus the bottom margin, so the bar
                            // starts fully below its resting place: height 120 and margin 30 start
                            // it 150 px down and animate it to 0.
                            translationY = layoutParams.bottomMargin + translationY;
                        }
                        // This is set before start so the first frame already shows the bar offset
                        // instead of at rest.
                        view.setTranslationY((float) translationY);
                        ValueAnimator valueAnimator2 = new ValueAnimator();
                        valueAnimator2.setIntValues(new int[]{translationY, 0});
                        valueAnimator2.setInterpolator(owner.slideInterpolator);
                        valueAnimator2.setDuration((long) owner.slideDuration);
                        valueAnimator2.addListener(new BarAnimationListener(owner, 1));
                        // The updater receives the start offset as well as the owner.
                        valueAnimator2.addUpdateListener(new BarAnimationUpdater(owner, translationY));
                        valueAnimator2.start();
                    }
                }
            }
        }
    }
}
