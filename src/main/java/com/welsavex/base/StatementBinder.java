package com.welsavex.base;

/**
 * Binds values to the parameters of a compiled statement. Indexes start at 1.
 */
public interface StatementBinder {
    void bindBlob(int index, byte[] value);

    void bindString(String value, int index);

    void bindNull(int index);

    void close();

    void bindLong(int index, long value);

    void bindDouble(int index, double value);
}
