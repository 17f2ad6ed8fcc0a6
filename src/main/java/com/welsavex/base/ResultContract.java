package com.welsavex.base;

/**
 * A result that tells whether it is valid or empty.
 */
public interface ResultContract {
    boolean isValid();

    ResultContract getSelf();

    boolean isEmpty();
}
