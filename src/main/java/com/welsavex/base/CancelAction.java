/*
 * Callback with a single no-argument cancel method; implementers decide what is stopped.
 */
package com.welsavex.base;

public interface CancelAction {
    void cancel();
}
