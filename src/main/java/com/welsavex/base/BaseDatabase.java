/*
 * Shared setup for a generated database. Subclasses supply the open helper, invalidation tracker,
 * converters and migrations. init stores the context, name and migration list, then builds the
 * helper and the tracker into the inherited fields.
 */
package com.welsavex.base;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of a generated database class. DatabaseBuilder.build creates the subclass and calls init.
 */
public abstract class BaseDatabase extends DatabaseHandle {
    public Context context;
    public String name;
    public List<DbMigration> migrations;

    public abstract OpenHelper createOpenHelper();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public void init(Context context, String name, List<DbMigration> migrations) {
        this.context = context;
        this.name = name;
        this.migrations = migrations;
        // The order is fields first, then helper, then tracker, so each create method already sees
        // context, name and migrations set.
        openHelper = createOpenHelper();
        invalidationTracker = createInvalidationTracker();
    }
}
