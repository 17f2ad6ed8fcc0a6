package com.welsavex.base;

import com.welsavex.texttoimage.db.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function3;

/**
 * Kind 3 loads every downloaded font row; kind 4 lays the editor out inside the system bars (the
 * root below the status bar, the pager above the navigation bar).
 */
public final class IndexedTask implements Callable, Function3 {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return AppDatabase.getInstance().getFontDao().getAll();
    }

    /**
     * The same insets rule as the archive and detail screens (IndexedFunction kinds 0 and 1).
     */
    @Override
    public final Object invoke(Object top, Object bottom, Object insets) {
        return new IndexedFunction(kind).invoke(top, bottom, insets);
    }
}
