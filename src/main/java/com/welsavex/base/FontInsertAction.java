/*
 * Wraps one FontDao insert as a function of the open database, so invoking it stores the record;
 * the database argument itself goes unused and nothing is returned.
 */
package com.welsavex.base;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: stores the record through the DAO.
 */
public final class FontInsertAction implements Function1<SQLiteDatabase, Unit> {
    public final FontDao dao;
    public final FontRecord record;

    /**
     * The kind argument is not kept.
     */
    public FontInsertAction(FontDao dao, int kind, FontRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Unit invoke(SQLiteDatabase db) {
        dao.insert(record);
        return Unit.INSTANCE;
    }
}
