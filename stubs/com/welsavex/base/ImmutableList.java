// Stands in for the ImmutableList (shaded Guava) of Play Billing.
package com.welsavex.base;

import java.util.AbstractList;
import java.util.List;

/** An unmodifiable copy of a list. */
public class ImmutableList extends AbstractList {
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator();
    public final Object[] items;

    public ImmutableList(Object[] items) {
        this.items = items;
    }

    public static ImmutableList copyOf(List list) {
        return new ImmutableList(list.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
