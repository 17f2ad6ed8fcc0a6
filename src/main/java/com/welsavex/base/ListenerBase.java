package com.welsavex.base;

/**
 * Base type of the display listeners.
 */
public interface ListenerBase {
}
