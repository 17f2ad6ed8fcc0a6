/*
 * Wraps a single raw Class reference in a final field.
 */
package com.welsavex.base;

public final class RawClassHolder {
    public final Class rawType;

    public RawClassHolder(final Class rawType) {
        this.rawType = rawType;
    }
}
