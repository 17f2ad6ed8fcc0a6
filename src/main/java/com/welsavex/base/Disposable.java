package com.welsavex.base;

/**
 * A handle on running work: dispose stops it, and isDisposed tells whether that has happened.
 */
public interface Disposable {

    void dispose();

    boolean isDisposed();
}
