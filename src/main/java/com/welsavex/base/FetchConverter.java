package com.welsavex.base;

/**
 * The download database's column converters; the kind picks the conversion.
 */
public final class FetchConverter {
    public final int kind;

    public FetchConverter(int kind) {
        this.kind = kind;
    }
}
