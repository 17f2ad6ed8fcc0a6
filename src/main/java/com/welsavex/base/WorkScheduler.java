package com.welsavex.base;

import java.util.concurrent.TimeUnit;

/**
 * Runs work on some thread, now or after a delay. Every scheduler name is this type.
 */
public interface WorkScheduler {

    Disposable schedule(Runnable run, long delay, TimeUnit unit);
}
