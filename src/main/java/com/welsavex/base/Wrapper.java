/*
 * Immutable holder for one object reference, set once in the constructor.
 */
package com.welsavex.base;

/**
 * Carries one value.
 */
public class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
