package com.welsavex.base;

/**
 * Another name for a WorkScheduler.
 */
public interface TaskScheduler extends WorkScheduler {
}
