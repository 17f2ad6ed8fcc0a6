/*
 * Wraps an HttpCall. enqueue hands the delegate a wrapper built from this object and the caller's
 * callback, and every other operation is forwarded unchanged.
 */
package com.welsavex.base;

import java.util.concurrent.Executor;

public final class ExecutorCall implements HttpCall {
    public final Executor callbackExecutor;

    public final HttpCall delegate;

    public ExecutorCall(Executor executor, HttpCall call) {
        this.callbackExecutor = executor;
        this.delegate = call;
    }

    @Override
    public final void enqueue(HttpCallback callback) {
        this.delegate.enqueue(new ArchiveViewModel(this, callback, 11, false));
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final HttpRequest request() {
        return this.delegate.request();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    /**
     * The copy clones the delegate and keeps the same callback executor, so its callbacks are
     * routed the same way.
     */
    @Override
    public final HttpCall clone() {
        HttpCall call = this.delegate.clone();
        return new ExecutorCall(this.callbackExecutor, call);
    }
}
