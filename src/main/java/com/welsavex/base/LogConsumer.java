package com.welsavex.base;

/**
 * Ignores the result and logs an error (kind 1).
 */
public final class LogConsumer extends BaseObserver {
    public final int kind;

    public LogConsumer(int kind) {
        this.kind = kind;
    }
}
