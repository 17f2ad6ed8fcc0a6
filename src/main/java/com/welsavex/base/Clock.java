package com.welsavex.base;

/**
 * Tells the time in milliseconds.
 */
public interface Clock {
    long getTime();
}
