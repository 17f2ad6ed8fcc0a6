package com.welsavex.base;

/**
 * Passes every signal on unchanged to the observer.
 */
public final class Subscription extends ChainObserver {

    public Subscription(int kind, SourceObserver downstream) {
        super(downstream, null, MapOperator.PASS);
    }
}
