package com.welsavex.base;

/**
 * The lifecycle events a subscription can be bound to (the androidx Lifecycle.Event of the same
 * name).
 */
public enum LifecycleEvent {
    ON_PAUSE,
    ON_DESTROY
}
