package com.welsavex.base;

/**
 * A test on one value.
 */
public interface ObjectPredicate {
    boolean test(Object value);
}
