package com.welsavex.base;

/**
 * Another name for a Source.
 */
public interface RxSource extends Source {
}
