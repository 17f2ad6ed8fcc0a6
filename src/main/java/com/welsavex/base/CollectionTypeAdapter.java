/*
 * Serializes a collection value by writing each element, in order, through elementAdapter. kind
 * chooses between walking an Iterable and reading an array reflectively, and a null value writes
 * nothing for either kind.
 */
package com.welsavex.base;

import java.lang.reflect.Array;

public final class CollectionTypeAdapter extends ResourceUtil {
    public final int kind; // 0 = iterable, otherwise array
    public final ResourceUtil elementAdapter;

    public CollectionTypeAdapter(ResourceUtil elementAdapter, int kind) {
        super();
        this.kind = kind;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(ValueWriter writer, Object value) {
        switch (kind) {
            case 0: // Iterable
                Iterable collection = (Iterable) value;
                if (value != null) {
                    for (Object element : collection) {
                        elementAdapter.write(writer, element);
                    }
                }
                break;
            default: // Array
                if (value != null) {
                    // Reflection handles object and primitive arrays alike, boxing primitive
                    // elements before they reach elementAdapter.
                    int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        elementAdapter.write(writer, Array.get(value, i));
                    }
                }
        }
    }
}
