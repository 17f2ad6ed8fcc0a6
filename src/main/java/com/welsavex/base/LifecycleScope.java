package com.welsavex.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * A Scope under another name.
 */
public final class LifecycleScope extends Scope {

    public LifecycleScope(LifecycleOwner owner, LifecycleEvent event) {
        super(owner, event);
    }
}
