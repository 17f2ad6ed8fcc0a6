// Replaces Fetch2's FetchImpl enqueue result lambda: gives the first enqueued request to ok on the main thread.
package com.welsavex.base;

import java.util.List;

public final class FetchCallback implements Func {
    public final FetchManager manager;
    public final Func ok;

    public FetchCallback(FetchManager manager, Func error, Func ok, int kind) {
        this.manager = manager;
        this.ok = ok;
    }

    @Override
    public void call(Object result) {
        manager.uiHandler.post(() -> ok.call(((List) result).get(0)));
    }
}
