package com.welsavex.base;

/**
 * A handle that can be released once.
 */
public interface Releasable {
    void dispose();
}
