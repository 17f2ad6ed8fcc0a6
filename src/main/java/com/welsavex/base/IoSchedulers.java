package com.welsavex.base;

/**
 * The background scheduler under another name.
 */
public final class IoSchedulers {
    public static final Scheduler IO = ThreadPools.io;
}
