package com.welsavex.base;

/**
 * A cached value and the time it expires (milliseconds; -1 never).
 */
public final class CacheEntry {
    public final long expiresAt;
    public final Object value;

    public CacheEntry(long expiresAt, Object value) {
        this.expiresAt = expiresAt;
        this.value = value;
    }
}
