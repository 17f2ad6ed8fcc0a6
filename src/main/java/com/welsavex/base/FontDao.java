/*
 * Writes and reads rows of the Font table directly on the app database's SQLite connection. insert
 * replaces any row with the same id and then tells the invalidation tracker that the table
 * changed. getAll returns every row, ordered by ascending addTime.
 */
package com.welsavex.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.welsavex.texttoimage.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded fonts: added and listed in the order they were added.
 */
public final class FontDao {
    public final AppDatabase_Impl database;

    public FontDao(AppDatabase_Impl database) {
        this.database = database;
    }

    public void insert(FontRecord record) {
        SQLiteDatabase db = database.openHelper.getWritableDatabase();
        // INSERT OR REPLACE makes an insert with an existing id overwrite that font instead of
        // failing.
        SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO `Font` (`id`, `name`, `nameValueJson`, `ttfMd5`, "
                + "`ttfFileName`, `addTime`, `isProFeature`) VALUES (?, ?, ?, ?, ?, ?, ?)");
        StatementBinder binder = new SqliteProgramBinder(statement);
        // Bind indexes start at 1 and follow the order of the column list above.
        binder.bindLong(1, record.id);
        bindText(binder, record.name, 2);
        bindText(binder, record.nameValueJson, 3);
        bindText(binder, record.ttfMd5, 4);
        bindText(binder, record.ttfFileName, 5);
        binder.bindLong(6, record.addTime);
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getAll reads any non-zero
        // value back as true.
        binder.bindLong(7, record.isProFeature ? 1 : 0);
        statement.executeInsert();
        binder.close();
        // Notifying after the write lets observers of the Font table query again and see the new
        // row.
        database.invalidationTracker.notifyChanged("Font");
    }

    private static void bindText(StatementBinder binder, String value, int index) {
        // A null string is bound as SQL NULL instead of being passed to bindString.
        if (value == null) {
            binder.bindNull(index);
        } else {
            binder.bindString(value, index);
        }
    }

    public List<FontInfo> getAll() {
        List<FontInfo> list = new ArrayList<>();
        try (Cursor cursor = database.openHelper.getReadableDatabase().rawQuery("SELECT `id`, `name`, `nameValueJson`, `ttfMd5`, "
                + "`ttfFileName`, `addTime`, `isProFeature` FROM `Font` ORDER BY `addTime`", null)) {
            while (cursor.moveToNext()) {
                FontInfo font = new FontInfo();
                // The column indexes follow the order of the SELECT list.
                font.id = cursor.getInt(0);
                font.name = cursor.getString(1);
                font.nameValueJson = cursor.getString(2);
                font.ttfMd5 = cursor.getString(3);
                font.ttfFileName = cursor.getString(4);
                font.addTime = cursor.getLong(5);
                font.isProFeature = cursor.getInt(6) != 0;
                list.add(font);
            }
        }
        return list;
    }
}
