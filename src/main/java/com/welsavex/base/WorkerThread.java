package com.welsavex.base;

import android.os.Process;

/**
 * A thread that runs at a background priority a little above the default one.
 */
public final class WorkerThread extends Thread {

    public WorkerThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
