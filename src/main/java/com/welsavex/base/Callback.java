package com.welsavex.base;

/**
 * Receives one value.
 */
public interface Callback {
    void accept(Object value);
}
