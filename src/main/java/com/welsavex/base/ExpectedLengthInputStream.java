/*
 * Wraps an input stream and counts the bytes that each read returns. At end of stream it throws an
 * IOException if fewer bytes arrived than the expected length. Every read goes through
 * updateCount, which adds non-negative results to count and checks the length only on a negative
 * result.
 */
package com.welsavex.base;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int count;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * Example: with expectedLength 100, reading 60 bytes and then getting -1 leaves 40
     * outstanding, so this throws with expected 100 and read 60. Getting -1 after 100 or more
     * bytes returns quietly.
     */
    public void updateCount(int n) throws IOException {
        if (n >= 0) {
            count += n;
            return;
        }
        if (expectedLength - count > 0) {
            String sb = "Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + count;
            throw new IOException(sb);
        }
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has none ready.
        return (int) Math.max(expectedLength - count, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // A single-byte read counts as 1. At end of stream it passes -1, so the length check runs.
        updateCount(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read so the count is updated in one place.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        updateCount(result);
        return result;
    }
}
