package com.welsavex.base;

/**
 * Database callback added by AppDatabase.getInstance; it is disabled there and does no work.
 */
public class DbCallback {
    public boolean enabled;
}
