/*
 * Continuation for a suspending call into SuspendFunction: it keeps the state-machine fields, and
 * on resume stores the result and re-enters function.call with itself, so execution continues from
 * the saved label.
 */
package com.welsavex.base;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final SuspendFunction function;
    public Object result;
    public JobHandle owner;
    public int label;
    public String tag;
    public SuspendFunction delegate;
    public ResultHolder frame;

    public SuspendCallContinuation(SuspendFunction function, ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.function.call(null, null, this);
    }
}
