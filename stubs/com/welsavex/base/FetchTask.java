// Replaces Fetch2's FetchImpl request lambdas: kind 0 enqueues a request, kind 1 cancels a list of ids; both give the downloads.
package com.welsavex.base;

import java.util.List;

public final class FetchTask implements Runnable {
    public final FetchManager manager;
    public final int kind;
    public final Object arg;

    public FetchTask(FetchManager manager, int kind, Object arg) {
        this.manager = manager;
        this.kind = kind;
        this.arg = arg;
    }

    public List call() {
        if (kind == 0) {
            return manager.fetchHandler.enqueue(HeaderValidator.toList(arg));
        }
        return manager.fetchHandler.cancel((List) arg);
    }

    @Override
    public void run() {
        call();
    }
}
