package com.welsavex.base;

/**
 * A ScopedObserver under another name.
 */
public final class ScopedStreamObserver extends ScopedObserver {

    public ScopedStreamObserver(Scope scope, Observer delegate) {
        super(scope, delegate);
    }
}
