package com.welsavex.base;

/**
 * What queries need of a database: its SQLite helper and the tracker of table changes.
 */
public abstract class DatabaseHandle {
    public OpenHelper openHelper;
    public InvalidationTracker invalidationTracker;
}
