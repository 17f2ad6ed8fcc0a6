/*
 * Handles each subscription with its own Relay. The Relay is the handle given to the observer and
 * also the task that the scheduler runs after the delay.
 */
package com.welsavex.base;

import java.util.concurrent.TimeUnit;

/**
 * Sends 0L once, delay milliseconds after subscribing, on the scheduler.
 */
public final class TimerSource extends Observable {
    public final long delay;
    public final WorkScheduler scheduler;

    public TimerSource(long delay, WorkScheduler scheduler) {
        this.delay = delay;
        this.scheduler = scheduler;
    }

    public static TimerSource after(long delay, WorkScheduler scheduler) {
        return new TimerSource(delay, scheduler);
    }

    @Override
    public final void subscribeActual(SourceObserver observer) {
        Relay relay = new Relay(2, observer);
        // The observer receives its handle before the timer is scheduled, so it can dispose before
        // the emission could fire.
        observer.onSubscribe(relay);
        // The scheduled task's handle is stored into the relay, linking the running timer to the
        // subscription.
        DisposableHelper.replace(relay, scheduler.schedule(relay, delay, TimeUnit.MILLISECONDS));
    }
}
