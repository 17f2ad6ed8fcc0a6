package com.welsavex.base;

import android.util.Log;

/**
 * The log settings: one instance under several names, the debug logger, and the non-fatal
 * error record.
 */
public final class LogConfig {
    public static final LogConfig INSTANCE = new LogConfig();
    public static final LogConfig Companion = INSTANCE;
    public static final DebugLogger logger = new DebugLogger();

    public static LogConfig get() {
        return INSTANCE;
    }

    /** Nothing to set up: the logger is ready when the class loads. */
    public static void ensureInitialized() {
    }

    /** Records a non-fatal error in the log. */
    public static void report() {
        Log.w("TextToImage", "non-fatal error", new Throwable());
    }

    public static void logError() {
        report();
    }
}
