// Replaces Fetch2's FetchImpl active-downloads check: with no active-download listeners it only keeps itself scheduled.
package com.welsavex.base;

public final class TimeoutTask implements Runnable {
    public final FetchManager manager;

    public TimeoutTask(FetchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.rescheduleTimeout();
    }
}
