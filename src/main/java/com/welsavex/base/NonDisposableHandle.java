/*
 * Shared do-nothing handle: dispose has no effect, childCancelled declines every throwable by
 * returning false, and toString gives a fixed name.
 */
package com.welsavex.base;

public final class NonDisposableHandle implements DisposeHandle, ChildCancellationHandle {
    public static final NonDisposableHandle INSTANCE;

    static {
        INSTANCE = new NonDisposableHandle();
    }

    @Override
    public final boolean childCancelled(final Throwable t) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
