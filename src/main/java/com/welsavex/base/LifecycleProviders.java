package com.welsavex.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds the scope that ends at event of owner.
 */
public final class LifecycleProviders {

    public static Scope forEvent(LifecycleOwner owner, LifecycleEvent event) {
        return new LifecycleScope(owner, event);
    }
}
