package com.welsavex.base;

/**
 * The RxObservable sources under another name (3 calls a Callable, 4 sends the value, 5 passes
 * another source on).
 */
public final class TaggedSource extends RxObservable {

    public TaggedSource(int kind, Object source) {
        super(kind, source);
    }
}
