package com.welsavex.base;

import android.util.Log;

/**
 * App Center style log lines: warnings and errors go to logcat.
 */
public final class LogUtil {

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
