package com.welsavex.base;

/**
 * The main-looper scheduler under another name.
 */
public final class UiSchedulers {

    public static Scheduler main() {
        return MainThreadScheduler.INSTANCE;
    }
}
