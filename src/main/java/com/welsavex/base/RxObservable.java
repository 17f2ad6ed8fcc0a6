/*
 * Single-result observable whose subscribe behaviour depends on kind, with source holding that
 * kind's input: it forwards to a Source or MultiTask, fails with a wrapped exception, runs a
 * Callable, emits a fixed value, relays another Observable, or emits after a delay on a
 * WorkScheduler. Fatal throwables are rethrown through FatalErrors, and errors that can no longer
 * reach the observer go to Errors.onError.
 */
package com.welsavex.base;

import com.welsavex.base.exception.FriendlyException;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The behavior depends on kind; the WorkScheduler constructor sets kind 6, which emits after a delay.
 */
public class RxObservable extends Observable {
    public final int kind;
    public final Object source;

    public RxObservable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SourceObserver observer) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ((Source) source).subscribe(new Subscription(2, observer));
                break;
            case 1: {
                // The guard reaches the observer before the task runs, so the observer can dispose
                // it early; a throw from subscribe is sent through the guard, or to Errors.onError
                // if tryOnError returns false.
                Guard guard = new Guard(observer);
                observer.onSubscribe(guard);
                try {
                    ((MultiTask) source).subscribe(guard);
                } catch (Throwable ex) {
                    FatalErrors.throwIfFatal(ex);
                    if (!guard.tryOnError(ex)) {
                        Errors.onError(ex);
                    }
                }
                break;
            }
            case 2: {
                Throwable ex;
                // The wrapped value must be a FriendlyException; any other type throws during the
                // cast, and that throwable is delivered instead.
                try {
                    ex = (FriendlyException) ((Wrapper) source).value;
                } catch (Throwable th) {
                    ex = th;
                    FatalErrors.throwIfFatal(ex);
                }
                EmptyDisposable.error(ex, observer);
                break;
            }
            case 3: {
                Scheduler scheduler = Schedulers.executor;
                // onSubscribe comes first so the observer can dispose before the callable runs;
                // disposal is checked again before each delivery, and a null result becomes a
                // NullPointerException sent as an error.
                CancellableDisposable cancellable = new CancellableDisposable(1, scheduler);
                observer.onSubscribe(cancellable);
                if (!cancellable.isDisposed()) {
                    Object value;
                    try {
                        value = ((Callable) source).call();
                        Objects.requireNonNull(value, "The callable returned a null value");
                    } catch (Throwable ex) {
                        FatalErrors.throwIfFatal(ex);
                        if (!cancellable.isDisposed()) {
                            observer.onError(ex);
                        } else {
                            Errors.onError(ex);
                        }
                        break;
                    }
                    if (!cancellable.isDisposed()) {
                        observer.onSuccess(value);
                    }
                }
                break;
            }
            case 4:
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                // Kind 4 emits source itself as the value, right after subscription.
                observer.onSuccess(source);
                break;
            case 5:
                ((Observable) source).subscribe(new RelayObserver(this, observer));
                break;
            // Every kind above 5 lands here, so its source must be a WorkScheduler.
            default: {
                // runs after a 200 ms delay on the given scheduler
                Relay relay = new Relay(2, observer);
                observer.onSubscribe(relay);
                // The scheduled task's disposable is put into relay, so disposing the relay can
                // also cancel the pending emission.
                DisposableHelper.replace(relay, ((WorkScheduler) source).schedule(relay, 200L, TimeUnit.MILLISECONDS));
                break;
            }
        }
    }

    public RxObservable(WorkScheduler scheduler) {
        kind = 6;
        this.source = scheduler;
    }
}
