package com.welsavex.base;

/**
 * Another name for a WorkScheduler.
 */
public interface RxScheduler extends WorkScheduler {
}
