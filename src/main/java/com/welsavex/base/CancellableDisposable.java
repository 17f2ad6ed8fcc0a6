package com.welsavex.base;

/**
 * A handle whose dispose sets a flag. Kind 0 also cancels its target (a CancelAction).
 */
public final class CancellableDisposable implements Disposable {
    public final int kind;
    public final Object target;
    public volatile boolean disposed;

    public CancellableDisposable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (kind == 0) {
            ((CancelAction) target).cancel();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
