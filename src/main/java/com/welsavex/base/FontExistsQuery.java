package com.welsavex.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Whether the Font table already holds the font with this id (a Boolean).
 */
public final class FontExistsQuery implements Function1<SQLiteDatabase, Boolean> {
    public final int id;

    public FontExistsQuery(int id) {
        this.id = id;
    }

    @Override
    public Boolean invoke(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM `Font` WHERE `id` = ?", new String[] {String.valueOf(id)})) {
            return cursor.moveToFirst();
        }
    }
}
