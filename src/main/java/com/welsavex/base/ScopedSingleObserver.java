package com.welsavex.base;

/**
 * A ScopedObserver under another name.
 */
public final class ScopedSingleObserver extends ScopedObserver {

    public ScopedSingleObserver(Scope scope, Observer delegate) {
        super(scope, delegate);
    }
}
