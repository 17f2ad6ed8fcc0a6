package com.welsavex.base;

/**
 * A handle with nothing to stop; it counts as disposed.
 */
public final class EmptyDisposable implements Disposable {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    /**
     * Sends onSubscribe with this handle, then the error.
     */
    public static void error(Throwable error, SourceObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isDisposed() {
        return true;
    }
}
