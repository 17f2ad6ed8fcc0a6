/*
 * Forwards cancel to the coroutine it wraps.
 */
package com.welsavex.base;

/**
 * Cancels a coroutine.
 */
public final class CoroutineCancellable implements CancelAction {
    public final EmitterCoroutine coroutine;

    public CoroutineCancellable(EmitterCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public void cancel() {
        coroutine.cancel();
    }
}
