package com.welsavex.base;

/**
 * Another name for a Scheduler2.
 */
public interface IoScheduler extends Scheduler2 {
}
