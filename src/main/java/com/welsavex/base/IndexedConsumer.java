package com.welsavex.base;

/**
 * End of a chain whose steps did the work: kind 0 ignores the value (errors go to the global sink).
 */
public final class IndexedConsumer extends BaseObserver {
    public IndexedConsumer(int kind) {
    }
}
