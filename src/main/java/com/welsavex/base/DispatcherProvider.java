package com.welsavex.base;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A coroutine dispatcher. DEFAULT runs coroutines on the io pool.
 */
public final class DispatcherProvider extends ExecContext implements Executor {
    public static final DispatcherProvider DEFAULT = new DispatcherProvider();

    private DispatcherProvider() {
        super(InterceptorKey.KEY);
    }

    @Override
    public void execute(Runnable block) {
        ThreadPools.io.schedule(block, 0, TimeUnit.MILLISECONDS);
    }
}
