package com.welsavex.base;

/**
 * Ignores the result and logs an error (kind 1).
 */
public final class LogConsumer extends BaseObserver {
    public LogConsumer(int kind) {
    }
}
