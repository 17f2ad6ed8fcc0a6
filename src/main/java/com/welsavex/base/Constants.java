package com.welsavex.base;

/**
 * A shared zero constant.
 */
public final class Constants {
    public static final int value = 0;
}
