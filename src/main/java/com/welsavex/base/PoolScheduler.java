package com.welsavex.base;

/**
 * Another name for a Scheduler2.
 */
public interface PoolScheduler extends Scheduler2 {
}
