/*
 * Encoder that writes a batched log request's value list to a Writer under the one key logRequest,
 * with a shared instance in ENCODER.
 */
package com.welsavex.base;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements Encoder {
    public static final LogRequestEncoder ENCODER = new LogRequestEncoder();
    public static final Key key = Key.of("logRequest");

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        BatchedLogRequest message = (BatchedLogRequest) obj;
        Writer writer = (Writer) o;
        // The cast needs the concrete SimpleBatchedLogRequest; any other BatchedLogRequest throws
        // ClassCastException.
        ArrayList list = ((SimpleBatchedLogRequest) message).values;
        writer.add(key, list);
    }
}
