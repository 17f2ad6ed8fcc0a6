package com.welsavex.base;

import java.util.List;

/**
 * A Runnable whose work depends on kind. Each kind's body belongs to the call site that builds it.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public TaskRunnable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 1 to 3 run on the download manager's thread: add a listener, remove one, and
            // hand all downloads to a callback on the main thread.
            case 1:
                ((FetchManager) owner).fetchHandler.addListener((FetchListener) arg);
                break;
            case 2:
                ((FetchManager) owner).fetchHandler.removeListener((FetchListener) arg);
                break;
            case 3: {
                FetchManager manager = (FetchManager) owner;
                List downloads = manager.fetchHandler.getDownloads();
                manager.uiHandler.post(() -> ((Func) arg).call(downloads));
                break;
            }
            default:
                break;
        }
    }
}
