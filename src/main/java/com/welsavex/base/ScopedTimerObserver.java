package com.welsavex.base;

/**
 * A ScopedObserver under another name.
 */
public final class ScopedTimerObserver extends ScopedObserver {

    public ScopedTimerObserver(Scope scope, Observer delegate) {
        super(scope, delegate);
    }
}
