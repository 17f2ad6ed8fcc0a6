/*
 * Serves MapOperator steps by switching on mode at each signal. MAP, FILTER and PEEK run the
 * function on the value directly. DO_ON_SUBSCRIBE passes the upstream handle to its callback.
 * SUBSCRIBE_ON runs the upstream subscription as a scheduled task. OBSERVE_ON and DELAY queue each
 * signal and post it through a WorkScheduler. An exception from the step function disposes the
 * chain and is sent downstream as a single onError.
 */
package com.welsavex.base;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer of a MapOperator step; mode is one of MapOperator's (0 is a map too). The
 * inherited reference holds the upstream handle and task the scheduled subscription of
 * SUBSCRIBE_ON. OBSERVE_ON and DELAY queue each signal and deliver it on the scheduler, unless
 * disposed by then.
 */
public class ChainObserver extends DisposableSlot implements SourceObserver, Runnable {
    public final SourceObserver downstream;
    public final Object function;
    public final int mode;
    public final AtomicReference<Disposable> task = new AtomicReference<>();
    /**
     * Each entry is {kind, value}. Every queued entry schedules one run, and each run polls one
     * entry, oldest first.
     */
    public final ConcurrentLinkedQueue<Object[]> queue = new ConcurrentLinkedQueue<>();

    public ChainObserver(Observer downstream, Object function, int mode) {
        this.downstream = (SourceObserver) downstream;
        this.function = function;
        this.mode = mode;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (mode == MapOperator.DO_ON_SUBSCRIBE) {
            try {
                ((Callback) function).accept(d);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other failure of the callback cancels upstream
                // and ends downstream with the error through EmptyDisposable.
                Errors.throwIfFatal(e);
                d.dispose();
                EmptyDisposable.error(e, downstream);
                return;
            }
        }
        // SUBSCRIBE_ON has handed itself downstream already.
        if (DisposableHelper.setOnce(this, d) && mode != MapOperator.SUBSCRIBE_ON) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        next(value, true);
    }

    @Override
    public final void onNext(Object value) {
        next(value, false);
    }

    public final void next(Object value, boolean single) {
        // These modes apply no function here. The WorkScheduler held in function delivers the
        // signal later and keeps whether it was a single value.
        if (mode == MapOperator.OBSERVE_ON || mode == MapOperator.DELAY) {
            deliverLater(single ? 0 : 1, value);
            return;
        }
        boolean pass = true;
        try {
            switch (mode) {
                case 0:
                case MapOperator.MAP:
                    // Mode 0 acts as MAP. A null result throws NullPointerException, which the
                    // catch below sends downstream.
                    value = Objects.requireNonNull(((Mapper) function).apply(value), "The mapper function returned a null value.");
                    break;
                case MapOperator.PEEK:
                    ((Callback) function).accept(value);
                    break;
                case MapOperator.FILTER:
                    // Only Boolean.TRUE passes; false, null or any other result drops the value.
                    pass = Boolean.TRUE.equals(((Mapper) function).apply(value));
                    break;
            }
        } catch (Throwable e) {
            // Disposing first stops the upstream and any scheduled task before the error is sent
            // downstream once.
            Errors.throwIfFatal(e);
            dispose();
            downstream.onError(e);
            return;
        }
        // A dropped single value still ends the stream with onComplete, while a dropped stream
        // item is just skipped. For example, FILTER x > 5 on 3 sends nothing for onNext but
        // completes for onSuccess.
        if (!pass) {
            if (single) {
                downstream.onComplete();
            }
        } else if (single) {
            downstream.onSuccess(value);
        } else {
            downstream.onNext(value);
        }
    }

    @Override
    public final void onComplete() {
        if (mode == MapOperator.OBSERVE_ON || mode == MapOperator.DELAY) {
            deliverLater(2, null);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (mode == MapOperator.OBSERVE_ON || mode == MapOperator.DELAY) {
            deliverLater(3, error);
        } else {
            downstream.onError(error);
        }
    }

    /**
     * Queues a signal (0 success, 1 next, 2 complete, 3 error) and schedules its delivery.
     */
    public final void deliverLater(int kind, Object value) {
        queue.offer(new Object[] {kind, value});
        // DELAY waits SingleOperator.DELAY_MILLIS for every signal, including completion and
        // errors; OBSERVE_ON schedules with no wait.
        long delay = mode == MapOperator.DELAY ? SingleOperator.DELAY_MILLIS : 0;
        ((WorkScheduler) function).schedule(this, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * SUBSCRIBE_ON: subscribes the source. OBSERVE_ON and DELAY: delivers the oldest queued signal.
     */
    @Override
    public final void run() {
        if (mode == MapOperator.SUBSCRIBE_ON) {
            ((Source) function).subscribe(this);
            return;
        }
        Object[] signal = queue.poll();
        // Once the chain is disposed, queued signals are dropped without delivery.
        if (signal == null || isDisposed()) {
            return;
        }
        switch ((Integer) signal[0]) {
            case 0:
                downstream.onSuccess(signal[1]);
                break;
            case 1:
                downstream.onNext(signal[1]);
                break;
            case 2:
                downstream.onComplete();
                break;
            default:
                downstream.onError((Throwable) signal[1]);
                break;
        }
    }

    @Override
    public final void dispose() {
        // Cancels the scheduled task, then lets DisposableSlot dispose the upstream handle it
        // holds.
        DisposableHelper.dispose(task);
        super.dispose();
    }
}
