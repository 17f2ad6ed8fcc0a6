/*
 * Turns each subscription into a Relay, hands it to the observer, then schedules that Relay on the
 * scheduler to start after initialDelay seconds.
 */
package com.welsavex.base;

import java.util.concurrent.TimeUnit;

/**
 * Sends 0, 1, 2 ... on the scheduler: the first after initialDelay seconds, then every period
 * seconds, until disposed.
 */
public final class IntervalSource extends Observable {
    public final long initialDelay;
    public final long period;
    public final WorkScheduler scheduler;

    public IntervalSource(long initialDelay, long period, WorkScheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SourceObserver observer) {
        Relay relay = new Relay(3, observer);
        relay.interval = this;
        observer.onSubscribe(relay);
        // Scheduling comes after onSubscribe, so the observer already holds its handle; the task
        // is stored in the relay, so disposing the handle reaches the task.
        DisposableHelper.replace(relay, scheduler.schedule(relay, initialDelay, TimeUnit.SECONDS));
    }
}
