package com.welsavex.base;

/**
 * A ScopedObserver under another name.
 */
public final class AutoDisposingObserver extends ScopedObserver {

    public AutoDisposingObserver(Scope scope, Observer delegate) {
        super(scope, delegate);
    }
}
