package com.welsavex.base;

/**
 * Hands out an instance on each call (an injection provider).
 */
public interface ObjectFactory {
    Object get();
}
