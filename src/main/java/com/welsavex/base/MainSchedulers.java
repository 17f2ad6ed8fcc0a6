package com.welsavex.base;

/**
 * Gives the main-looper scheduler.
 */
public final class MainSchedulers {

    public static Scheduler mainThread() {
        return MainThreadScheduler.INSTANCE;
    }
}
