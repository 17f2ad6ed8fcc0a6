package com.welsavex.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * The Scope of a lifecycle owner, ending at the given event.
 */
public final class LifecycleScope extends Scope {

    public LifecycleScope(LifecycleOwner owner, LifecycleEvent event) {
        super(owner, event);
    }
}
