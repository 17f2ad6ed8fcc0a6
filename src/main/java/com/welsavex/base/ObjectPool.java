package com.welsavex.base;

import androidx.core.util.Pools;

/**
 * A fixed-size pool of reusable objects (androidx Pools.SimplePool).
 */
public final class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
