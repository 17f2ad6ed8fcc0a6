package com.welsavex.base;

/**
 * Another name for a WorkScheduler; instance is the background scheduler.
 */
public interface BackgroundScheduler extends WorkScheduler {

    Scheduler instance = ThreadPools.io;
}
