package com.welsavex.base;

/**
 * Another name for a Source.
 */
public interface SingleStream extends Source {
}
