package com.welsavex.base;

import android.util.Log;

import java.util.Arrays;

/**
 * The debug logger: writes its arguments to logcat on one line.
 */
public class DebugLogger {

    public static void log(Object... args) {
        Log.d("TextToImage", Arrays.deepToString(args));
    }
}
