package com.welsavex.base;

/**
 * The io scheduler: the background pool.
 */
public final class IoSchedulers {
    public static final Scheduler IO = ThreadPools.io;
}
