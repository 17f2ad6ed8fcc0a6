/*
 * Gathers the parts of an EventContext; only backendName has a setter, so priority and extras stay
 * null unless assigned directly.
 */
package com.welsavex.base;

/**
 * Builds an EventContext.
 */
public final class EventContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public EventContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public EventContext build() {
        return new EventContext(backendName, priority, extras);
    }
}
