package com.welsavex.base;

/**
 * Coroutine context helpers.
 */
public final class ContextUtils {
    /**
     * The context of a new coroutine: the scope's context plus the given one.
     */
    public static ExecContext newContext(DefaultScope scope, ExecContext context, boolean newCoroutine) {
        return scope.context.plus(context);
    }
}
