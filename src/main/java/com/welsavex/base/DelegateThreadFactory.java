package com.welsavex.base;

/**
 * The factory a NamedThreadFactory was built from.
 */
public final class DelegateThreadFactory {
}
