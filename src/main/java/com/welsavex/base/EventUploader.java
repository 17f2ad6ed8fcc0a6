package com.welsavex.base;

/**
 * The parts of the log event uploader: its store, the recorder of dropped events and its clock.
 */
public final class EventUploader {
    public EventStore store;
    public MetricsRecorder metricsRecorder;
    /** The wall clock that times the next upload. */
    public final Clock clock = System::currentTimeMillis;
}
