/*
 * Builds a new EventData from a payload and a metadata map; EventData.toBuilder passes in a fresh
 * copy of its map for addMetadata to fill.
 */
package com.welsavex.base;

import java.util.Map;

/**
 * Copies an EventData with added metadata.
 */
public final class EventDataBuilder {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventDataBuilder(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventDataBuilder addMetadata(String name, String value) {
        // This is a plain Map put, so adding a name that is already present overwrites its value.
        metadata.put(name, value);
        return this;
    }

    public EventData build() {
        return new EventData(payload, metadata);
    }
}
