package com.welsavex.base;

/**
 * Cancels a coroutine.
 */
public final class CoroutineCancellable implements o8 {
    public final EmitterCoroutine coroutine;

    public CoroutineCancellable(EmitterCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public void cancel() {
        coroutine.cancel();
    }
}
