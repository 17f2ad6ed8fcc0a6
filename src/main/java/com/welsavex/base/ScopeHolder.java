package com.welsavex.base;

/**
 * An AutoDisposeHolder under another name.
 */
public class ScopeHolder extends AutoDisposeHolder {

    public ScopeHolder(Scope scope) {
        super(scope);
    }
}
