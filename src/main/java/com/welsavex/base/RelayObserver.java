package com.welsavex.base;

/**
 * Passes every signal on unchanged.
 */
public final class RelayObserver extends ChainObserver {

    public RelayObserver(RxObservable parent, SourceObserver downstream) {
        super(downstream, parent, MapOperator.PASS);
    }
}
