package com.welsavex.base;

/**
 * Receives one value, completion without a value, or one error.
 */
public interface MaybeObserver extends SingleResultObserver {

    void onComplete();
}
