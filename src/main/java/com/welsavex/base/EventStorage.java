package com.welsavex.base;

/**
 * The event transport's event store.
 */
public interface EventStorage {
}
