package com.welsavex.base;

/**
 * The app's one TextStore.
 */
public final class TextRelays {
    public static final TextStore relay = new TextStore();
}
