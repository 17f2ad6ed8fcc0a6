/*
 * Queues each request, listener registration and cancellation as a task posted to a shared
 * Dispatcher, and returns this so calls can be chained. Every post happens while holding lock, so
 * waitForLock can block until an in-flight post finishes. Construction posts an initial task and
 * arms timeoutTask on the dispatcher's handler. rescheduleTimeout arms it again with the same
 * 300000 ms delay, and both skip scheduling once the dispatcher reports closed.
 */
package com.welsavex.base;

import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FetchManager {

    public final AcknowledgeParams logger;

    public final LinkedHashSet pendingRequests;

    public final Dispatcher dispatcher;
    public final Object lock;
    public final Handler uiHandler;
    public final FetchHandler fetchHandler;
    public final FetchListener listener;

    /**
     * One instance built around this manager, reused by the constructor and by rescheduleTimeout
     * for every delayed post.
     */
    public final TimeoutTask timeoutTask;

    public FetchManager(
            final FetchConfiguration configuration,
            final Dispatcher dispatcher,
            final Handler uiHandler,
            final FetchHandler fetchHandler,
            final AcknowledgeParams logger,
            final FetchListener listener,
            final FetchOptions options) {
        // These checks throw, naming the parameter, when a value is null. The dispatcher is not
        // checked here but is dereferenced below, so a null one fails at the first post.
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        Intrinsics.checkNotNullParameter(fetchHandler, "fetchHandler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.dispatcher = dispatcher;
        this.uiHandler = uiHandler;
        this.fetchHandler = fetchHandler;
        this.logger = logger;
        this.listener = listener;
        // Private monitor held around every dispatcher post, so waitForLock can wait for such a
        // post to finish.
        this.lock = new Object();
        this.pendingRequests = new LinkedHashSet();
        this.timeoutTask = new TimeoutTask(this);

        this.dispatcher.post(
                new DispatchTask(
                        1,
                        this));

        // Schedule the timeout task five minutes ahead unless the dispatcher is closed.
        synchronized (dispatcher.lock) {
            // The closed check and the delayed post run under the dispatcher's own lock, so they
            // form one step for any other code holding that lock.
            if (!dispatcher.closed) {
                dispatcher.handler.postDelayed(this.timeoutTask, 300000L);
            }
        }
    }

    public final FetchManager enqueue(final PendingRequest request) {
        synchronized (this.lock) {
            this.dispatcher.post(
                    new FetchTask(
                            this,
                            0,
                            request));
        }

        return FetchManager.this;
    }

    public final FetchManager addListener(final FetchListener listener) {
        synchronized (this.lock) {
            this.dispatcher.post(new TaskRunnable(this, 1, listener));
        }
        return this;
    }

    public final FetchManager cancelById(int id) {
        // The id is wrapped in a list, the same list shape fetchRequest builds, and carried by a
        // kind-1 FetchTask inside a CancelTask.
        final List request = HeaderValidator.toList(id);
        IndexedMapper callback = new IndexedMapper(13);
        final FetchTask task = new FetchTask(this, 1, request);
        synchronized (this.lock) {
            this.dispatcher.post(new CancelTask(task, this, callback));
        }
        return this;
    }

    public final FetchManager fetchRequest(
            final DownloadRequest request,
            final IndexedMapper ok,
            final IndexedMapper error) {
        // A null request throws here, before anything is queued.
        Intrinsics.checkNotNullParameter(request, "request");

        final List requests = HeaderValidator.toList(request);
        // ok and error are bundled into one callback for the posted task, and error is also handed
        // to the task directly.
        FetchCallback callback =
                new FetchCallback(this, error, ok, 1);
        synchronized (this.lock) {
            this.dispatcher.post(
                    new FetchRequestTask(
                            requests, this, error, callback));
        }

        return FetchManager.this;
    }

    /**
     * Acquiring and immediately releasing lock means this returns only after any post another
     * thread is making under lock has completed.
     */
    public final void waitForLock() {
        synchronized (this.lock) {
            return;
        }
    }

    public final void rescheduleTimeout() {
        // The field is checked under the name runnable before it is posted.
        Intrinsics.checkNotNullParameter(timeoutTask, "runnable");
        synchronized (dispatcher.lock) {
            if (!dispatcher.closed) {
                dispatcher.handler.postDelayed(timeoutTask, 300000L);
            }
        }
    }
}
