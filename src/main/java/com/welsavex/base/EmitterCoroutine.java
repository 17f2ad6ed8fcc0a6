package com.welsavex.base;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A coroutine that ends in an emitter: kind 0 gives its value with onSuccess, kind 1 completes.
 * A failure goes to onError. Nothing is sent once cancelled.
 */
public final class EmitterCoroutine implements Continuation<Object> {
    public final ExecContext context;
    public final Guard emitter;
    public final int kind;
    public volatile boolean cancelled;

    public EmitterCoroutine(ExecContext context, Guard emitter, int kind) {
        this.context = context;
        this.emitter = emitter;
        this.kind = kind;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        if (cancelled) {
            return;
        }
        if (result instanceof Result.Failure) {
            emitter.tryOnError(((Result.Failure) result).exception);
        } else if (kind == 0) {
            emitter.downstream.onSuccess(result);
        } else {
            emitter.downstream.onComplete();
        }
    }
}
