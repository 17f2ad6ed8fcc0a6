package com.welsavex.base;

/**
 * The background scheduler under another name.
 */
public final class SchedulerProvider {
    public static final Scheduler background = ThreadPools.io;
}
