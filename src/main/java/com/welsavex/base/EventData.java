/*
 * Holds a log event's raw payload bytes together with its string metadata.
 */
package com.welsavex.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The payload of a log event and its metadata.
 */
public final class EventData {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventData(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventDataBuilder toBuilder() {
        // The builder works on its own copy of the map, so metadata it adds never reaches this
        // object; the payload array is shared.
        return new EventDataBuilder(payload, new HashMap<>(metadata));
    }
}
