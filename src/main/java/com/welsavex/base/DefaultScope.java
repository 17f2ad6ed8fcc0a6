package com.welsavex.base;

/**
 * The global coroutine scope; its context is empty.
 */
public final class DefaultScope {
    public static final DefaultScope INSTANCE = new DefaultScope();
    public final ExecContext context = new ExecContext();
}
