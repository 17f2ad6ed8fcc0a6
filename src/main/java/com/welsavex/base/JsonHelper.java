/*
 * Keeps one Gson, created when the class loads, and returns that same instance on every call.
 */
package com.welsavex.base;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
