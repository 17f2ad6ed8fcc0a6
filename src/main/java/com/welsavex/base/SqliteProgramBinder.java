/*
 * Adapts an SQLiteProgram to StatementBinder by forwarding each bind call and close to it. Indexes
 * are passed through unchanged, so they follow SQLite's 1-based numbering. The constructor rejects
 * a null program.
 */
package com.welsavex.base;

import android.database.sqlite.SQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

public class SqliteProgramBinder implements StatementBinder {

    public final SQLiteProgram delegate;

    public SqliteProgramBinder(SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    /**
     * The parameter order here is (value, index) and is swapped for SQLiteProgram. A null value is
     * rejected, so nulls must go through bindNull.
     */
    @Override
    public final void bindString(String value, int index) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.bindString(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindDouble(int index, double d) {
        this.delegate.bindDouble(index, d);
    }
}
