package com.welsavex.base;

/**
 * An RxObservable source by kind: 3 calls a Callable, 4 sends the value, 5 passes another source
 * on.
 */
public final class IndexedSingle extends RxObservable {

    public IndexedSingle(int kind, Object source) {
        super(kind, source);
    }
}
