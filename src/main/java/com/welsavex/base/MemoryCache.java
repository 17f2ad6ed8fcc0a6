package com.welsavex.base;

import java.util.HashMap;

/**
 * An in-memory cache with expiring entries; one instance per key in instances.
 */
public final class MemoryCache {
    public static final HashMap instances = new HashMap();
    public final LruStore store;

    public MemoryCache(String key, LruStore store) {
        this.store = store;
    }
}
