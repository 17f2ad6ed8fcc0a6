package com.welsavex.base;

import java.util.concurrent.TimeUnit;

/**
 * A timer task whose work depends on type. Type 2 sends 0L to the target SourceObserver once; type 3
 * sends 0, 1, 2 ... every period of its IntervalSource. The inherited reference holds the
 * scheduled task, so disposing the relay cancels it.
 */
public final class Relay extends DisposableSlot implements Runnable {
    public final int type;
    public final Object target;
    public IntervalSource interval;
    public long count;

    public Relay(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        if (isDisposed()) {
            return;
        }
        switch (type) {
            case 2:
                ((SourceObserver) target).onSuccess(0L);
                break;
            case 3:
                ((SourceObserver) target).onNext(count++);
                DisposableHelper.replace(this, interval.scheduler.schedule(this, interval.period, TimeUnit.SECONDS));
                break;
        }
    }
}
