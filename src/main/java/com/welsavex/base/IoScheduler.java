package com.welsavex.base;

/**
 * A Scheduler2 for io work.
 */
public interface IoScheduler extends Scheduler2 {
}
