package com.welsavex.base;

/**
 * Another name for a Source.
 */
public interface StreamSource extends Source {
}
