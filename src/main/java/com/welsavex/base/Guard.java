package com.welsavex.base;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits to an Observer2 until disposed; the inherited reference holds the producer's handle.
 */
public class Guard extends AtomicReference<Disposable> implements Disposable {
    public final Observer2 downstream;

    public Guard(Observer2 downstream) {
        this.downstream = downstream;
    }

    /**
     * Sends the error unless disposed, then disposes; false if it could not be sent.
     */
    public final boolean tryOnError(Throwable error) {
        if (isDisposed()) {
            return false;
        }
        try {
            downstream.onError(error);
        } finally {
            dispose();
        }
        return true;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
