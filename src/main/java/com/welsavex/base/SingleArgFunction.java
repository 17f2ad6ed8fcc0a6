package com.welsavex.base;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under another name.
 */
public interface SingleArgFunction extends Function1 {
}
