package com.welsavex.base;

/**
 * Priority of a log event.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
