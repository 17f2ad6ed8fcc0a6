package com.welsavex.base;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its observers when one of the database's tables has been written.
 */
public final class InvalidationTracker {
    public final BaseDatabase database;
    public final String[] tables;
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(BaseDatabase database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.tables = tables;
    }

    /** Called by a DAO after it wrote one of the tables. */
    public void notifyChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
