package com.welsavex.base;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP response, read once as a stream; it is its own source.
 */
public final class ResponseBody {
    public final InputStream stream;
    public final long contentLength;

    public ResponseBody(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    /** The length from the headers, or -1 when unknown. */
    public long contentLength() {
        return contentLength;
    }

    public ResponseBody source() {
        return this;
    }

    public InputStream inputStream() {
        return stream;
    }

    /** Closes quietly. */
    public void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
