package com.welsavex.base;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema step from startVersion to endVersion. Kind 0 (1 to 2) adds the Font table of downloaded
 * fonts; kind 1 (2 to 3) adds their localized names and pro flag.
 */
public final class DbMigration {
    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public DbMigration(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    public void migrate(SQLiteDatabase db) {
        switch (kind) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `Font` (`id` INTEGER NOT NULL, `name` TEXT, `ttfMd5` TEXT, "
                        + "`ttfFileName` TEXT, `addTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                break;
            default:
                db.execSQL("ALTER TABLE `Font` ADD COLUMN `nameValueJson` TEXT");
                db.execSQL("ALTER TABLE `Font` ADD COLUMN `isProFeature` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
