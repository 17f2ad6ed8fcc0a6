// Replaces Fetch2's HandlerWrapper (com.tonyodev.fetch2core.HandlerWrapper): one background thread that runs the manager's work in order.
package com.welsavex.base;

import android.os.Handler;
import android.os.HandlerThread;

public class Dispatcher {
    public final Object lock = new Object();
    public boolean closed;
    public final Handler handler;

    public Dispatcher(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        synchronized (lock) {
            if (!closed) {
                handler.post(runnable);
            }
        }
    }
}
