package com.welsavex.base;

/**
 * App-wide settings.
 */
public final class Settings {
    /** Set when a pro purchase is recorded. */
    public static boolean proUnlocked;

    public static boolean isProUser() {
        return proUnlocked;
    }

    /** The editor's name for isProUser. */
    public static boolean isPro() {
        return isProUser();
    }
}
