package com.welsavex.base;

/**
 * Turns one value into another (a map step, or a filter test returning a Boolean).
 */
public interface Mapper {
    Object apply(Object value);
}
