/*
 * Each call makes a new wrapper, but Android returns the same SharedPreferences object for the
 * same name within a process.
 */
package com.welsavex.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preference files by name.
 */
public final class PrefsProvider {
    public final SharedPreferences prefs;

    public PrefsProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsProvider get(String name) {
        // MODE_PRIVATE keeps the file to this app.
        return new PrefsProvider(App.get().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static PrefsProvider getPrefs(String name) {
        return get(name);
    }
}
