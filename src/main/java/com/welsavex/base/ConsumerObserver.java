package com.welsavex.base;

/**
 * A ScopedObserver under another name.
 */
public final class ConsumerObserver extends ScopedObserver {

    public ConsumerObserver(Scope scope, Observer delegate) {
        super(scope, delegate);
    }
}
