// Replaces Fetch2's FetchImpl.executeCancelAction lambda: cancels on the fetch thread, tells the listeners, then hands the downloads to func on the main thread.
package com.welsavex.base;

import java.util.List;

public final class CancelTask implements Runnable {
    public final FetchTask task;
    public final FetchManager manager;
    public final Func func;

    public CancelTask(FetchTask task, FetchManager manager, Func func) {
        this.task = task;
        this.manager = manager;
        this.func = func;
    }

    @Override
    public void run() {
        List downloads = task.call();
        for (Object download : downloads) {
            manager.listener.onCancelled((Download) download);
        }
        manager.uiHandler.post(() -> func.call(downloads));
    }
}
