package com.welsavex.base;

/**
 * Another name for a Scheduler2.
 */
public interface RxScheduler extends Scheduler2 {
}
