// Replaces Fetch2's FetchImpl start-up lambda (com.tonyodev.fetch2.fetch.FetchImpl): readies the download engine on the fetch thread.
package com.welsavex.base;

public final class DispatchTask implements Runnable {
    public final FetchManager manager;

    public DispatchTask(int kind, FetchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.fetchHandler.init();
    }
}
