package com.welsavex.base;

/**
 * Another name for a Source.
 */
public interface ValueSource extends Source {
}
