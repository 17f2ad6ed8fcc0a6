/*
 * Writes debug-level log lines under the tag ViewHelper: an array's contents, or the current call
 * stack.
 */
package com.welsavex.base;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug logging.
 */
public final class ViewHelper {
    public static void logDebug(Object[] values) {
        Log.d("ViewHelper", Arrays.toString(values));
    }

    public static void logStackTrace() {
        Log.d("ViewHelper", "stack", new Throwable());
    }
}
