package com.welsavex.base;

import java.util.concurrent.Callable;

/**
 * A database query as a stream: the result is emitted when subscribed and again after every
 * write to one of the database's tables, until disposed. The source and each subscription's
 * observation are both this class; an observation has an observer.
 */
public final class RoomRx extends Observable implements Runnable, Disposable {
    public final DatabaseHandle database;
    public final Callable query;
    public final SourceObserver observer;
    public volatile boolean disposed;

    public RoomRx(DatabaseHandle database, Callable query, SourceObserver observer) {
        this.database = database;
        this.query = query;
        this.observer = observer;
    }

    public static RxObservable createObservable(DatabaseHandle database, Callable query) {
        return new RxObservable(0, new RoomRx(database, query, null));
    }

    @Override
    public void subscribeActual(SourceObserver observer) {
        RoomRx observation = new RoomRx(database, query, observer);
        observer.onSubscribe(observation);
        database.invalidationTracker.observers.add(observation);
        observation.run();
    }

    /**
     * Runs the query and emits its result; a failing query ends the stream with its error.
     */
    @Override
    public void run() {
        if (disposed) {
            return;
        }
        Object result;
        try {
            result = query.call();
        } catch (Exception e) {
            dispose();
            observer.onError(e);
            return;
        }
        observer.onNext(result);
    }

    @Override
    public void dispose() {
        disposed = true;
        database.invalidationTracker.observers.remove(this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
