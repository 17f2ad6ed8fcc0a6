/*
 * Builds the shared io scheduler and also serves as the ThreadFactory that the scheduler's
 * executor uses to create its threads.
 */
package com.welsavex.base;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds io, the background scheduler: a pool of four daemon threads named io-1, io-2 ...
 */
public final class ThreadPools implements ThreadFactory {
    public static final Scheduler io = newIo();

    public final AtomicInteger count = new AtomicInteger();

    public static Scheduler newIo() {
        ScheduledExecutorScheduler scheduler = new ScheduledExecutorScheduler(new ThreadPools());
        scheduler.executor.setCorePoolSize(4);
        return scheduler;
    }

    @Override
    public final Thread newThread(Runnable run) {
        // incrementAndGet makes the first name io-1 and keeps names distinct even when threads are
        // created concurrently.
        Thread thread = new Thread(run, "io-" + count.incrementAndGet());
        // Daemon threads do not keep the process alive when only they remain.
        thread.setDaemon(true);
        return thread;
    }
}
