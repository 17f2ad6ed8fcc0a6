package com.welsavex.base;

import kotlin.jvm.functions.Function2;

/**
 * The suspending block of a coroutine that sends values and then completes.
 */
public interface ObservableBlock extends Function2<Object, Object, Object> {
}
