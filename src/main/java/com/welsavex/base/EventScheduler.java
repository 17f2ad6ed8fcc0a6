/*
 * Bundles the executor, transport backends, upload scheduler, event store and sync guard used to
 * send events; it only keeps the references passed to its constructor and runs nothing itself.
 */
package com.welsavex.base;

import java.util.concurrent.Executor;

/**
 * The event transport's scheduler: the parts that send events, held together.
 */
public final class EventScheduler {
    public final Executor executor;
    public final TransportBackends backends;
    public final UploadScheduler uploadScheduler;
    public final EventStorage eventStorage;
    public final SyncGuard guard;

    public EventScheduler(Executor executor, TransportBackends backends, UploadScheduler uploadScheduler, EventStorage eventStorage, SyncGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.uploadScheduler = uploadScheduler;
        this.eventStorage = eventStorage;
        this.guard = guard;
    }
}
