package com.welsavex.base;

import java.io.IOException;

/**
 * Writes the fields of one value type to a Writer (the value first, the writer second).
 */
public interface Encoder {
    void encode(Object value, Object writer) throws IOException;
}
