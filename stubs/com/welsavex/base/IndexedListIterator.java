// Stands in for the index-based list iterator (shaded Guava) of Play Billing.
package com.welsavex.base;

import java.util.Iterator;
import java.util.List;

public final class IndexedListIterator implements Iterator {
    public final List list;
    public int position;

    public IndexedListIterator(List list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        return list.get(position++);
    }
}
