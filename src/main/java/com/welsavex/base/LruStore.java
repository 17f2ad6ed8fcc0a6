package com.welsavex.base;

import android.util.LruCache;

/**
 * The entries of a MemoryCache, the least recently used dropped beyond maxSize.
 */
public final class LruStore extends LruCache<String, CacheEntry> {

    public LruStore(int maxSize) {
        super(maxSize);
    }
}
