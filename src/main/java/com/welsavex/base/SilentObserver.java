package com.welsavex.base;

/**
 * Ignores the result; errors only reach the log.
 */
public final class SilentObserver extends BaseObserver {
}
