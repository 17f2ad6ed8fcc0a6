package com.welsavex.base;

/**
 * Scheduler switches.
 */
public final class Flags {
    /** Cancelled delayed tasks leave the executor queue at once. */
    public static boolean purgeEnabled = true;
}
