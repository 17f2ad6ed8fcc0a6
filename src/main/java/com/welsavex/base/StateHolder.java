package com.welsavex.base;

/**
 * The state a LifecycleRecord belongs to.
 */
public interface StateHolder {
}
