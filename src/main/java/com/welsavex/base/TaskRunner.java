package com.welsavex.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs billing results on the main thread.
 */
public final class TaskRunner {
    public static void run(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
