/*
 * toString serializes the object with JsonUtils.write into an in-memory string.
 */
package com.welsavex.base;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Base for values that render themselves as lenient JSON text.
 */
public abstract class JsonWritable {

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets Gson's writer accept values strict JSON rejects, such as NaN or
            // infinite numbers.
            jsonWriter.setLenient(true);
            JsonUtils.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // In-memory writing is not expected to fail, so an IOException is rethrown unchecked.
            throw new AssertionError(e);
        }
    }
}
