package com.welsavex.base;

/**
 * Base type of the layout listeners.
 */
public interface Listener {
}
