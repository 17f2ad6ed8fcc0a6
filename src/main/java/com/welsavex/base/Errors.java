package com.welsavex.base;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Error helpers shared by the reactive classes: throwIfFatal rethrows errors no code should
 * swallow, and onError is the global sink for errors nobody can receive (it logs them).
 */
public class Errors {

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Logs an error that has no observer left to take it.
     */
    public static void onError(Throwable t) {
        Log.e("Errors", "Undeliverable error", t);
    }

    /**
     * Runs block on the database's SQLite connection, inside a transaction when inTransaction is
     * set, and returns its result.
     */
    public static Object performBlocking(DatabaseHandle db, boolean readOnly, boolean inTransaction, Function1 block) {
        SQLiteDatabase sqlite = readOnly ? db.openHelper.getReadableDatabase() : db.openHelper.getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(sqlite);
        }
        sqlite.beginTransaction();
        try {
            Object result = block.invoke(sqlite);
            sqlite.setTransactionSuccessful();
            return result;
        } finally {
            sqlite.endTransaction();
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Re-enters a suspended call with its continuation; it has nothing left to wait for, so it
     * completes with Unit.
     */
    public static Object runSuspending(Object arg, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Subscribes observer; a subclass does the work in subscribeActual.
     */
    public void subscribe(Observer observer) {
        subscribeActual(observer);
    }

    public void subscribeActual(Observer observer) {
    }

    /**
     * Light system bar appearance, as the window insets controller base: nothing below API 30.
     */
    public void setAppearanceLightNavigationBars(boolean light) {
    }

    public void setAppearanceLightStatusBars(boolean light) {
    }

    public boolean isAppearanceLightStatusBars() {
        return false;
    }
}
