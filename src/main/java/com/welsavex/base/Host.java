package com.welsavex.base;

import android.os.Handler;

/**
 * Owns the Handler that callbacks are posted to.
 */
public class Host {
    public final Handler handler;

    public Host(Handler handler) {
        this.handler = handler;
    }
}
