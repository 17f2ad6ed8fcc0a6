package com.welsavex.base;

/**
 * Told when a child job is cancelled; returns whether it handled that.
 */
public interface ChildCancellationHandle {
    boolean childCancelled(Throwable cause);
}
