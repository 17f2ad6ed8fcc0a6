package com.welsavex.base;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A task handed to a scheduler. Disposing it cancels the pending run; a disposed task does
 * nothing when it comes up. Errors thrown by the task go to Errors.onError.
 */
public final class ScheduledRunnable implements Runnable, Callable, Disposable {
    public final Runnable actual;
    public final TaskParent parent;
    public volatile boolean disposed;
    public volatile Future future;

    public ScheduledRunnable(Runnable actual, TaskParent parent) {
        this.actual = actual;
        this.parent = parent;
    }

    public final void setFuture(Future future) {
        this.future = future;
        if (disposed) {
            future.cancel(false);
        }
    }

    @Override
    public final void run() {
        if (disposed) {
            return;
        }
        try {
            actual.run();
        } catch (Throwable ex) {
            Errors.throwIfFatal(ex);
            Errors.onError(ex);
        } finally {
            if (parent != null) {
                parent.delete(this);
            }
        }
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void dispose() {
        disposed = true;
        Future f = future;
        if (f != null) {
            f.cancel(false);
        }
        if (parent != null) {
            parent.delete(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
