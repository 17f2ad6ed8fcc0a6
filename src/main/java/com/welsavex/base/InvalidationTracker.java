package com.welsavex.base;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its observers when one of the database's tables has been written.
 */
public final class InvalidationTracker {
    public final String[] tables;
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(BaseDatabase database, Map shadowTables, Map viewTables, String... tables) {
        this.tables = tables;
    }

    /** Called by a DAO after it wrote table; only the tables given at construction are tracked. */
    public void notifyChanged(String table) {
        if (!Arrays.asList(tables).contains(table)) {
            return;
        }
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
