package com.welsavex.base;

/**
 * Counts the log events dropped per log source and reason.
 */
public interface MetricsRecorder {
    void recordDropped(long count, DropReason reason, String logSource);
}
