/*
 * Base callback with an optional no-op onStart hook and a required onResult.
 */
package com.welsavex.base;

public abstract class ActionCallback {
    public void onStart() {
    }

    public abstract void onResult();
}
