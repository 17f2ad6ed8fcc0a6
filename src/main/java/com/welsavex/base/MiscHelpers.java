package com.welsavex.base;

/**
 * Merged helper. DEFAULT is the thread factories' policy for uncaught errors (they are logged).
 */
public class MiscHelpers {
    public static final MiscHelpers DEFAULT = new MiscHelpers();
}
