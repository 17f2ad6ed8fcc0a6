package com.welsavex.base;

/**
 * A policy for uncaught errors. DEFAULT, the thread factories' policy, logs them.
 */
public class MiscHelpers {
    public static final MiscHelpers DEFAULT = new MiscHelpers();
}
