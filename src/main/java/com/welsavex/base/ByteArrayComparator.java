/*
 * Orders values by the kind chosen at construction. Kind 0 treats both as byte arrays, and any
 * other kind defers to the first value's Comparable ordering.
 */
package com.welsavex.base;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    public final int kind;

    public ByteArrayComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                byte[] a = (byte[]) first;
                byte[] b = (byte[]) second;
                // A shorter array always sorts first, whatever its contents. After that, bytes are
                // compared as signed values. So for {1, 2} against {1, -1}, index 1 gives 2 - (-1)
                // = 3, and -1 sorts before 2.
                if (a.length != b.length) {
                    return a.length - b.length;
                }
                for (int i = 0; i < a.length; i++) {
                    if (a[i] != b[i]) {
                        return a[i] - b[i];
                    }
                }
                return 0;
            default:
                return ((Comparable) first).compareTo((Comparable) second);
        }
    }
}
