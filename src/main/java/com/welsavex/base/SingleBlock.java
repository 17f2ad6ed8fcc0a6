package com.welsavex.base;

import kotlin.jvm.functions.Function2;

/**
 * The suspending block of a coroutine that gives one value: invoked with its scope and its
 * continuation.
 */
public interface SingleBlock extends Function2<Object, Object, Object> {
}
