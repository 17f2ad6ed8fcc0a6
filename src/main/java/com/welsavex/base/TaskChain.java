package com.welsavex.base;

/**
 * The RxObservable sources under another name (3 calls a Callable).
 */
public final class TaskChain extends RxObservable {

    public TaskChain(int kind, Object source) {
        super(kind, source);
    }
}
