package com.welsavex.base;

/**
 * Emits to a SourceObserver until disposed; the inherited reference holds the producer's handle.
 */
public class Guard extends DisposableSlot {
    public final SourceObserver downstream;

    public Guard(SourceObserver downstream) {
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
}
