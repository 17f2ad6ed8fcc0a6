package com.welsavex.base;

/**
 * When the backend of a context may be asked again, in clock milliseconds.
 */
public final class NextRequestTime {
    public final long time;
    public final EventContext context;

    public NextRequestTime(long time, EventContext context) {
        this.time = time;
        this.context = context;
    }
}
