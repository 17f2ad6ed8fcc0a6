package com.welsavex.base;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database's SQLite file: a new file gets the current tables, an older one is brought up
 * to date by the database's migrations, one step after another.
 */
public abstract class OpenHelper extends SQLiteOpenHelper {
    public final BaseDatabase database;

    public OpenHelper(BaseDatabase database, int version) {
        super(database.context, database.name, null, version);
        this.database = database;
    }

    public abstract void createAllTables(SQLiteDatabase db);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createAllTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;
        while (version < newVersion) {
            DbMigration step = null;
            for (DbMigration migration : database.migrations) {
                if (migration.startVersion == version) {
                    step = migration;
                }
            }
            if (step == null) {
                throw new IllegalStateException("A migration from " + version + " to " + newVersion + " was required but not found.");
            }
            step.migrate(db);
            version = step.endVersion;
        }
    }
}
