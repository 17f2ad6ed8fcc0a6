package com.welsavex.base;

import java.util.concurrent.TimeUnit;

/**
 * Base of the two schedulers: ThreadPools.io (background threads) and MainThreadScheduler (the
 * main looper).
 */
public abstract class Scheduler implements WorkScheduler, BaseScheduler, TaskScheduler, RxScheduler,
        IoScheduler, PoolScheduler, BackgroundScheduler {

    @Override
    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

    public void execute(TaskRunnable r) {
        schedule(r, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops taking work.
     */
    public void dispose() {
    }
}
