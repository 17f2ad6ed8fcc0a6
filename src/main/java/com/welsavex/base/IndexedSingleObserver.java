package com.welsavex.base;

/**
 * Kind 28: gives each value to the action (a Callback), then passes it on; a PEEK ChainObserver.
 */
public final class IndexedSingleObserver extends ChainObserver {

    public IndexedSingleObserver(Observer downstream, int kind, Object action) {
        super(downstream, action, MapOperator.PEEK);
    }
}
