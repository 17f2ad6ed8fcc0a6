package com.welsavex.base;

/**
 * Runs runnable on a NamedThreadFactory thread; an error it throws is logged instead of ending
 * the thread.
 */
public final class WrappedRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable runnable;
    public final int kind;
    public final boolean preventNetworkOperations;

    public WrappedRunnable(NamedThreadFactory factory, Runnable runnable, int kind, boolean preventNetworkOperations) {
        this.factory = factory;
        this.runnable = runnable;
        this.kind = kind;
        this.preventNetworkOperations = preventNetworkOperations;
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
