package com.welsavex.base;

/**
 * The main-looper scheduler under another name.
 */
public final class MainThread {

    public static Scheduler scheduler() {
        return MainThreadScheduler.INSTANCE;
    }
}
