package com.welsavex.base;

public abstract class ConstantsHolder {
    /**
     * A compile-time constant is inlined, so reading it neither loads this class nor runs the
     * static block.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        // Loading this class also initializes InstanceHolder.
        InstanceHolder instance = InstanceHolder.INSTANCE;
    }
}
