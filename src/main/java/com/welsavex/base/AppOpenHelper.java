/*
 * Supplies the app database's schema. The base OpenHelper gets version 3, and createAllTables uses
 * IF NOT EXISTS, so running it on a database that already has both tables changes nothing.
 */
package com.welsavex.base;

import android.database.sqlite.SQLiteDatabase;

import com.welsavex.texttoimage.db.AppDatabase_Impl;

/**
 * Opens AppDatabase at version 3 with the TextContent and Font tables.
 */
public final class AppOpenHelper extends OpenHelper {

    public AppOpenHelper(AppDatabase_Impl database) {
        super(database, 3);
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `TextContent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT)");
        // Unlike TextContent, Font's id has no AUTOINCREMENT. isProFeature becomes 0 when an
        // insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Font` (`id` INTEGER NOT NULL, `name` TEXT, `ttfMd5` TEXT, `ttfFileName` TEXT, "
                + "`addTime` INTEGER NOT NULL, `nameValueJson` TEXT, `isProFeature` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
    }
}
