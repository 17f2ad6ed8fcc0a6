package com.welsavex.base;

/**
 * Another name for a Scheduler2.
 */
public interface Scheduler3 extends Scheduler2 {
}
