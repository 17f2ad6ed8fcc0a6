package com.welsavex.base;

/**
 * Wraps a scope for binding subscriptions to it.
 */
public final class LifecycleScopes {

    public static ScopeConverter bind(Scope scope) {
        return new ScopeConverter(scope);
    }
}
