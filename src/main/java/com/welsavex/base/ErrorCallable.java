package com.welsavex.base;

/**
 * Kind 1: carries the error an error source sends.
 */
public final class ErrorCallable extends Wrapper {
    public ErrorCallable(int type, Throwable error) {
        super(error);
    }
}
