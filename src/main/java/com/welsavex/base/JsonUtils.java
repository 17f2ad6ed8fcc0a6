/*
 * Serialises a value into the caller's JsonWriter with a new Gson, typed by the value's runtime
 * class, so a null value throws.
 */
package com.welsavex.base;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes values as JSON through Gson.
 */
public final class JsonUtils {
    public static void write(JsonWriter writer, Object value) throws IOException {
        new Gson().toJson(value, value.getClass(), writer);
    }
}
