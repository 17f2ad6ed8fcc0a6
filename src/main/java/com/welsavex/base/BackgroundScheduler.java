package com.welsavex.base;

/**
 * Another name for a Scheduler2; instance is the background scheduler.
 */
public interface BackgroundScheduler extends Scheduler2 {

    Scheduler instance = ThreadPools.io;
}
