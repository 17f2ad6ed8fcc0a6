package com.welsavex.base;

/**
 * Receives any number of values, then completion or an error.
 */
public interface StreamObserver extends Observer {
}
