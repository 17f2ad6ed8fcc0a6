package com.welsavex.base;

/**
 * Takes the values that parameter writers write (a request being built).
 */
public interface ValueWriter {
}
