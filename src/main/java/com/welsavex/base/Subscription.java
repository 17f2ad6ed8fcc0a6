package com.welsavex.base;

/**
 * Passes every signal on unchanged to the observer.
 */
public final class Subscription extends ChainObserver {

    public Subscription(int kind, Observer2 downstream) {
        super(downstream, null, MapOperator.PASS);
    }
}
