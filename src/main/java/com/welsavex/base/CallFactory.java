package com.welsavex.base;

/**
 * Makes HTTP calls (an HTTP client).
 */
public interface CallFactory {
}
