// Replaces Fetch2's FetchImpl.enqueueRequest lambda: enqueues the requests on the fetch thread, then gives the result to the callback; a failure goes to error on the main thread.
package com.welsavex.base;

import java.util.List;

public final class FetchRequestTask implements Runnable {
    public final List requests;
    public final FetchManager manager;
    public final Func error;
    public final FetchCallback callback;

    public FetchRequestTask(List requests, FetchManager manager, Func error, FetchCallback callback) {
        this.requests = requests;
        this.manager = manager;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.call(manager.fetchHandler.enqueue(requests));
        } catch (RuntimeException e) {
            manager.uiHandler.post(() -> error.call(FetchError.UNKNOWN_IO_ERROR));
        }
    }
}
