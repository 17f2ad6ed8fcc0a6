package com.welsavex.base;

import kotlin.coroutines.Continuation;

/**
 * A suspend function of two arguments, called with its continuation.
 */
public interface SuspendFunction {
    Object call(Object first, Object second, Continuation continuation);
}
