package com.welsavex.base;

/**
 * Holds the scope that a ScopedObserver is bound to.
 */
public class AutoDisposeHolder {
    public final Scope scope;

    public AutoDisposeHolder(Scope scope) {
        this.scope = scope;
    }
}
