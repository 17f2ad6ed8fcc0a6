/*
 * Declares the app's database with a text-content DAO and a font DAO. It builds one process-wide
 * instance named "toolbox" on first use, registering a callback with enabled set to false and the
 * migrations from version 1 to 2 and from 2 to 3.
 */
package com.welsavex.texttoimage.db;

import com.welsavex.base.App;
import com.welsavex.base.BaseDatabase;
import com.welsavex.base.DatabaseBuilder;
import com.welsavex.base.DbCallback;
import com.welsavex.base.DbMigration;
import com.welsavex.base.DisplayUtil;
import com.welsavex.base.FontDao;
import com.welsavex.base.TextContentDao;

public abstract class AppDatabase extends BaseDatabase {
    public static final DbMigration MIGRATION_1_2 = new DbMigration(1, 2, 0);

    public static final DbMigration MIGRATION_2_3 = new DbMigration(2, 3, 1);

    public abstract TextContentDao getTextContentDao();

    public abstract FontDao getFontDao();

    public static volatile AppDatabase INSTANCE;

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once the
     * database exists. The second null check under the class lock stops two threads that both saw
     * null from each building a database.
     */
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    DatabaseBuilder builder = DisplayUtil.databaseBuilder(
                            App.getContext(), AppDatabase.class, "toolbox");
                    DbCallback callback = new DbCallback();
                    callback.enabled = false;
                    builder.callbacks.add(callback);
                    builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3);
                    INSTANCE = (AppDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
