package com.welsavex.base;

/**
 * Gives the main-looper scheduler.
 */
public final class MainThread {

    public static Scheduler scheduler() {
        return MainThreadScheduler.INSTANCE;
    }
}
