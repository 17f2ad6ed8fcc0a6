/*
 * Thread factory that wraps each runnable in a WrappedRunnable and runs it on a WorkerThread named
 * "glide-<name>-thread-<n>". The atomic counter starts at 0 and keeps n unique across concurrent
 * calls; name "source" gives "glide-source-thread-0", then "glide-source-thread-1".
 */
package com.welsavex.base;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;
    public final MiscHelpers policy;
    public final DelegateThreadFactory uncaughtStrategy;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(DelegateThreadFactory uncaughtTransformer, String name, boolean daemon) {
        MiscHelpers policy = MiscHelpers.DEFAULT;
        this.uncaughtStrategy = uncaughtTransformer;
        this.name = name;
        this.policy = policy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        WrappedRunnable wrapped = new WrappedRunnable(this, runnable, 16, false);
        this.uncaughtStrategy.getClass();
        Thread thread = new WorkerThread(wrapped);
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
