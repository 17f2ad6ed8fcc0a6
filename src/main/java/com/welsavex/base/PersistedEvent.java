package com.welsavex.base;

/**
 * A stored log event: its row id, where it goes and its data.
 */
public final class PersistedEvent {
    public final long id;
    public final EventContext context;
    public final EventData data;

    public PersistedEvent(long id, EventContext context, EventData data) {
        this.id = id;
        this.context = context;
        this.data = data;
    }
}
