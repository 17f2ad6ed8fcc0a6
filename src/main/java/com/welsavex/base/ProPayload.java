package com.welsavex.base;

/**
 * Payload telling the visible page that the pro state changed to value.
 */
public final class ProPayload {
    public static final ProPayload UNLOCKED = new ProPayload(true);
    public static final ProPayload LOCKED = new ProPayload(false);
    public final boolean value;

    public ProPayload(boolean value) {
        this.value = value;
    }
}
