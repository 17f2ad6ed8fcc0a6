package com.welsavex.base;

/**
 * Where log events go: a backend, a priority and extra bytes.
 */
public final class EventContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public EventContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventContextBuilder builder() {
        return new EventContextBuilder();
    }
}
