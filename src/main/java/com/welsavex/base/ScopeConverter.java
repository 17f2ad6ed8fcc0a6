package com.welsavex.base;

/**
 * An AutoDisposeHolder under another name; LifecycleScopes.bind and DisplayUtil.autoDispose
 * return one.
 */
public final class ScopeConverter extends ScopeHolder {

    public ScopeConverter(Scope scope) {
        super(scope);
    }
}
