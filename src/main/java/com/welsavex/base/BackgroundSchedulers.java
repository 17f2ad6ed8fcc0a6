package com.welsavex.base;

/**
 * The background scheduler under another name.
 */
public final class BackgroundSchedulers {
    public static final Scheduler BACKGROUND = ThreadPools.io;
}
