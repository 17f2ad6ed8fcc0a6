package com.welsavex.base;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

/**
 * Writes values as JSON through Gson.
 */
public final class JsonUtils {
    public static void write(JsonWriter writer, Object value) {
        new Gson().toJson(value, value.getClass(), writer);
    }
}
