package com.welsavex.base;

import java.util.TimeZone;

/**
 * Shared constants: the empty byte array and the GMT time zone of HTTP dates.
 */
public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
}
