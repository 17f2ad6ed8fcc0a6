package com.welsavex.base;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * A class whose role depends on kind. Kind 25 is the inner observer of a FlatMapObserver: its
 * handle replaces the parent's upstream handle, and the value or error goes to downstream.
 * from and observeLifecycle build the scope that ends at an owner's event.
 */
public final class ArchiveViewModel implements SourceObserver, HttpCallback {
    public final Object parent;
    public final SingleResultObserver downstream;

    /** Kind 5: the archive's list; itemAdapter and listAdapter are one adapter. */
    public List items;
    public Object itemAdapter;
    public Object listAdapter;

    public ArchiveViewModel(int kind) {
        this.parent = null;
        this.downstream = null;
        itemAdapter = listAdapter = new ItemAdapter();
    }

    /** Kind 11: the caller's callback of an ExecutorCall (parent); it hears on the call's executor. */
    public HttpCallback callback;

    public ArchiveViewModel(ExecutorCall parent, HttpCallback callback, int kind, boolean unused) {
        this.parent = parent;
        this.downstream = null;
        this.callback = callback;
    }

    @Override
    public final void onResponse(HttpCall call, Object response) {
        ExecutorCall owner = (ExecutorCall) parent;
        owner.callbackExecutor.execute(() -> callback.onResponse(owner, response));
    }

    @Override
    public final void onFailure(HttpCall call, Throwable error) {
        ExecutorCall owner = (ExecutorCall) parent;
        owner.callbackExecutor.execute(() -> callback.onFailure(owner, error));
    }

    public ArchiveViewModel(FlatMapObserver parent, int kind, SingleResultObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    public static Scope from(LifecycleOwner owner, LifecycleEvent event) {
        return LifecycleProviders.forEvent(owner, event);
    }

    public static Scope observeLifecycle(LifecycleOwner owner, LifecycleEvent event) {
        return LifecycleProviders.forEvent(owner, event);
    }

    /**
     * Takes a result as a value.
     */
    public final void onResult(Object value) {
        onSuccess(value);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace((FlatMapObserver) parent, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public final void onNext(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        downstream.onError(error);
    }
}
