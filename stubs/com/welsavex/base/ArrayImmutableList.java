// Stands in for the array-backed ImmutableList (shaded Guava) of Play Billing.
package com.welsavex.base;

public final class ArrayImmutableList extends ImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0]);

    public ArrayImmutableList(Object[] items) {
        super(items);
    }
}
