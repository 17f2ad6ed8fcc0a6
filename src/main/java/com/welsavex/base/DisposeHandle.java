package com.welsavex.base;

/**
 * A handle that can be disposed.
 */
public interface DisposeHandle {
    void dispose();
}
