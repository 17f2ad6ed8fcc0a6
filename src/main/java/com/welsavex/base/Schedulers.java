package com.welsavex.base;

/**
 * The background scheduler under another name.
 */
public final class Schedulers {
    public static final Scheduler executor = ThreadPools.io;
}
