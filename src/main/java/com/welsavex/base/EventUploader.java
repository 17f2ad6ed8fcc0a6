package com.welsavex.base;

/**
 * Uploads stored log events; its store also records the dropped ones.
 */
public final class EventUploader {
    public final EventStore store;
    public final MetricsRecorder metricsRecorder;
    /** The wall clock that times the next upload. */
    public final Clock clock = System::currentTimeMillis;

    public EventUploader(EventStore store) {
        this.store = store;
        this.metricsRecorder = store;
    }
}
