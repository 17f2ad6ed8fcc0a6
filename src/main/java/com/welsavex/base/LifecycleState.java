package com.welsavex.base;

/**
 * The state a LifecycleRecord starts in.
 */
public enum LifecycleState {
    RESUMED
}
