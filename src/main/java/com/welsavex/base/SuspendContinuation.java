package com.welsavex.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl under another name.
 */
public abstract class SuspendContinuation extends ContinuationImpl {

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
