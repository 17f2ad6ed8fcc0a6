package com.welsavex.base;

/**
 * Tracks the tasks of one worker, so they can be dropped together.
 */
public interface TaskParent {

    boolean add(ScheduledRunnable task);

    void delete(ScheduledRunnable task);
}
