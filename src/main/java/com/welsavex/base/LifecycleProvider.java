/*
 * Exposes an AndroidX Lifecycle so callers can observe its owner's states.
 */
package com.welsavex.base;

public interface LifecycleProvider {
  androidx.lifecycle.Lifecycle getLifecycle();
}
