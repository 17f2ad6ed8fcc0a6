package com.welsavex.base;

/**
 * Runs runnable on a NamedThreadFactory thread; an error it throws is logged instead of ending
 * the thread.
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;

    public WrappedRunnable(NamedThreadFactory factory, Runnable runnable, int kind, boolean preventNetworkOperations) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            Errors.onError(t);
        }
    }
}
