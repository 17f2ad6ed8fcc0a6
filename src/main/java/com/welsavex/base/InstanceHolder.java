package com.welsavex.base;

/**
 * Holds the single shared instance that ConstantsHolder loads.
 */
public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
