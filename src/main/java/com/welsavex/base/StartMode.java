package com.welsavex.base;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * How a coroutine starts. DEFAULT runs its block on the dispatcher of the coroutine's context; a
 * block that returns without suspending completes the coroutine.
 */
public enum StartMode {
    DEFAULT;

    public void invoke(Object block, Object receiver, EmitterCoroutine completion) {
        ((Executor) completion.context.get(InterceptorKey.KEY)).execute(() -> {
            Object value;
            try {
                value = ((Function2) block).invoke(receiver, completion);
            } catch (Throwable e) {
                value = ResultKt.createFailure(e);
            }
            if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                completion.resumeWith(value);
            }
        });
    }
}
