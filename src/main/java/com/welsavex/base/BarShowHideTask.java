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
    public final u6 owner;

    public BarShowHideTask(u6 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                View view = owner.i;
                if (view != null) {
                    Context context = owner.h;
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    Rect bounds;
                    // getCurrentWindowMetrics exists only from API 30. Older levels use the
                    // display's real size, which includes the system bars.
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
                    // bottomSpace is the distance from the view's bottom to the window bottom,
                    // with translationY added back. Example: height 2000, view top 1800, view
                    // height 150 and translationY 0 give 50.
                    int screenHeight = bounds.height();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    int bottomSpace = screenHeight - (view.getHeight() + location[1]) + (int) view.getTranslationY();
                    int inset = owner.p;
                    // If the space is at least owner.p, nothing moves. Otherwise the bottom margin
                    // grows by the shortfall: owner.p 80 and space 50 add 30.
                    if (bottomSpace >= inset) {
                        owner.q = inset;
                    } else {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                            Log.w(u6.z,
                                    "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        } else {
                            int applied = owner.q = owner.p;
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                            params.bottomMargin = applied - bottomSpace + params.bottomMargin;
                            view.requestLayout();
                        }
                    }
                }
            }
            case 1 -> owner.b();
            default -> {
                t6 view = owner.i;
                if (view == null) {
                    return;
                } else {
                    // The view is made visible only while it has a parent.
                    boolean animating = view.getParent() != null;
                    if (animating) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // Mode 1 runs a 0 to 1 animator and a 0.8 to 1 scale animator together for
                    // owner.a ms. Any other mode slides the view up from below.
                    if (view.getAnimationMode() == 1) {
                        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                        animator.setInterpolator(owner.d);
                        animator.addUpdateListener(new m6(owner, 0, (byte) 0));

                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
                        scaleAnimator.setInterpolator(owner.f);
                        scaleAnimator.addUpdateListener(new m6(owner, 1, (byte) 0));
                        AnimatorSet scalePlayer = new AnimatorSet();
                        scalePlayer.playTogether(animator, scaleAnimator);
                        scalePlayer.setDuration((long) owner.a);
                        scalePlayer.addListener(new l6(owner, 3));
                        scalePlayer.start();
                    } else {
                        // The slide starts one view height plus the bottom margin below the
                        // resting place and ends at 0, e.g. height 120 and margin 16 start at 136.
                        // translationY is set before start so the view is not first drawn at its
                        // final place.
                        int translationY = view.getHeight();
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                            translationY = layoutParams.bottomMargin + translationY;
                        }
                        view.setTranslationY((float) translationY);
                        ValueAnimator valueAnimator2 = new ValueAnimator();
                        valueAnimator2.setIntValues(new int[]{translationY, 0});
                        valueAnimator2.setInterpolator(owner.e);
                        valueAnimator2.setDuration((long) owner.c);
                        valueAnimator2.addListener(new l6(owner, 1));
                        valueAnimator2.addUpdateListener(new m6(owner, translationY));
                        valueAnimator2.start();
                    }
                }
            }
        }
    }
}
