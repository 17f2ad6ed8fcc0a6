package com.welsavex.base;

/**
 * A Guard under another name.
 */
public final class Emitter extends Guard {

    public Emitter(SourceObserver downstream) {
        super(downstream);
    }
}
