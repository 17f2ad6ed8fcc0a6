package com.welsavex.base;

/**
 * The global error sink under another name.
 */
public final class ErrorHandler {

    public static void handle(Throwable t) {
        Errors.onError(t);
    }
}
