package com.welsavex.base;

/**
 * A source of values. Every source is an Observable; the other source names are this same type.
 * The *Scheduler and subscribeObserver spellings do the same as subscribeOn, observeOn and
 * subscribe.
 */
public interface Source<T> {

    void subscribeActual(SourceObserver observer);

    void subscribe(SourceObserver observer);

    Observable subscribeOn(WorkScheduler scheduler);

    Observable observeOn(WorkScheduler scheduler);

    Observable subscribeOnScheduler(WorkScheduler scheduler);

    Observable observeOnScheduler(WorkScheduler scheduler);

    void subscribeObserver(SourceObserver observer);
}
