/*
 * Thin wrapper over the platform BackEvent: one method builds an event from touch position,
 * progress and swipe edge, and four getters read those values back.
 */
package com.welsavex.base;

import android.window.BackEvent;

/**
 * Centralized accessor for BackEvent properties.
 */
public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        // BackEvent exists only from API level 34, so callers must guard on the SDK version before
        // reaching any of these methods.
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float delegateTouchXOf(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float delegateTouchYOf(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public final float delegateProgressOf(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int delegateSwipeEdgeOf(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }
}
