package com.welsavex.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Runs work on the main looper through a Handler. A disposed task does nothing when its turn
 * comes.
 */
public final class MainThreadScheduler extends Scheduler {
    public static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

    public static MainThreadScheduler get() {
        return INSTANCE;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        ScheduledRunnable task = new ScheduledRunnable(run, null);
        new Handler(Looper.getMainLooper()).postDelayed(task, unit.toMillis(delay));
        return task;
    }
}
