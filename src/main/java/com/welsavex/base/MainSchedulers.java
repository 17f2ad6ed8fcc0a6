package com.welsavex.base;

/**
 * The main-looper scheduler under another name.
 */
public final class MainSchedulers {

    public static Scheduler mainThread() {
        return MainThreadScheduler.INSTANCE;
    }
}
