/*
 * Gathers a context, a database class, a file name and migrations, then build creates the
 * generated implementation by reflection and initialises it. addMigrations can be chained and
 * called repeatedly, in which case the migrations are kept in the order added, duplicates
 * included.
 */
package com.welsavex.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a database: build creates the class named after the given one plus "_Impl".
 */
public final class DatabaseBuilder {
    public final Context context;
    public final Class klass;
    public final String name;
    public final List<DbCallback> callbacks = new ArrayList<>();
    public final List<DbMigration> migrations = new ArrayList<>();

    public DatabaseBuilder(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public DatabaseBuilder addMigrations(DbMigration... migrations) {
        this.migrations.addAll(Arrays.asList(migrations));
        return this;
    }

    public BaseDatabase build() {
        try {
            // For a class com.x.AppDb this loads com.x.AppDb_Impl and calls its no-argument
            // constructor.
            BaseDatabase database = (BaseDatabase) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            database.init(context, name, migrations);
            return database;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", e);
        }
    }
}
