package com.welsavex.base;

import java.io.IOException;

/**
 * Takes the encoded fields of a value.
 */
public interface Writer {
    Writer add(Key key, Object value) throws IOException;
}
