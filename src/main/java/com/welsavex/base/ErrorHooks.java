package com.welsavex.base;

/**
 * The global error sink under another name.
 */
public final class ErrorHooks {

    public static void report(Throwable t) {
        Errors.onError(t);
    }
}
