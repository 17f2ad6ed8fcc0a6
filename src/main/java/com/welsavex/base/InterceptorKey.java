package com.welsavex.base;

/**
 * The context key of the dispatcher that runs a coroutine.
 */
public final class InterceptorKey {
    public static final InterceptorKey KEY = new InterceptorKey();
}
