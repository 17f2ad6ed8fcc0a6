package com.welsavex.base;

/**
 * Another name for a Source.
 */
public interface BaseObservable extends Source {
}
