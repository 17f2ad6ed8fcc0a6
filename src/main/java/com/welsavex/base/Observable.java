package com.welsavex.base;

/**
 * Base of every source. subscribeActual does the work; the operators below wrap this source.
 */
public abstract class Observable implements Source, RxSource, RxOperator, BaseObservable, SingleStream,
        SingleSourceBase, SingleChain, StreamSource, ValueSource {

    @Override
    public abstract void subscribeActual(SourceObserver observer);

    @Override
    public final void subscribe(SourceObserver observer) {
        subscribeActual(observer);
    }

    @Override
    public final void subscribeObserver(SourceObserver observer) {
        subscribeActual(observer);
    }

    public final void attach(SourceObserver observer) {
        subscribeActual(observer);
    }

    /**
     * Subscribes to this source on the scheduler; onSubscribe still reaches the observer at once.
     */
    @Override
    public final Observable subscribeOn(WorkScheduler scheduler) {
        return new MapOperator(this, scheduler, MapOperator.SUBSCRIBE_ON);
    }

    /**
     * Delivers every signal on the scheduler.
     */
    @Override
    public final Observable observeOn(WorkScheduler scheduler) {
        return new MapOperator(this, scheduler, MapOperator.OBSERVE_ON);
    }

    @Override
    public final Observable subscribeOnScheduler(WorkScheduler scheduler) {
        return subscribeOn(scheduler);
    }

    @Override
    public final Observable observeOnScheduler(WorkScheduler scheduler) {
        return observeOn(scheduler);
    }
}
