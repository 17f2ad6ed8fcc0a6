/*
 * Works on the TextContent table directly through the database's open helper. queryAll reads every
 * row, insert adds one and returns its row id, and delete removes rows by id. Both write methods
 * tell the invalidation tracker about TextContent after the change, so anything observing that
 * table can reload.
 */
package com.welsavex.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.welsavex.texttoimage.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved texts: listed newest first, added and deleted.
 */
public final class TextContentDao {
    public final AppDatabase_Impl database;

    public TextContentDao(AppDatabase_Impl database) {
        this.database = database;
    }

    public List<TextContent> queryAll() {
        List<TextContent> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a read throws. Ordering by id descending
        // puts the highest id first, which is the row TextStore compares against.
        try (Cursor cursor = database.openHelper.getReadableDatabase().rawQuery("SELECT `id`, `text` FROM `TextContent` ORDER BY `id` DESC", null)) {
            while (cursor.moveToNext()) {
                TextContent content = new TextContent();
                content.id = cursor.getInt(0);
                content.text = cursor.getString(1);
                list.add(content);
            }
        }
        return list;
    }

    public long insert(TextContent content) {
        SQLiteDatabase db = database.openHelper.getWritableDatabase();
        // Only text is bound; SQLite assigns id. executeInsert returns the new row id, or -1 if
        // the insert failed.
        SQLiteStatement statement = db.compileStatement("INSERT INTO `TextContent` (`text`) VALUES (?)");
        StatementBinder binder = new SqliteProgramBinder(statement);
        binder.bindString(content.text, 1);
        long id = statement.executeInsert();
        binder.close();
        database.invalidationTracker.notifyChanged("TextContent");
        return id;
    }

    public void delete(int id) {
        // If no row has this id, nothing is deleted, but observers are still notified.
        database.openHelper.getWritableDatabase().delete("TextContent", "`id` = ?", new String[] {String.valueOf(id)});
        database.invalidationTracker.notifyChanged("TextContent");
    }
}
