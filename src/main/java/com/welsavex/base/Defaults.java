package com.welsavex.base;

/**
 * The background scheduler under another name.
 */
public final class Defaults {
    public static final Scheduler scheduler = ThreadPools.io;
}
