// Stands in for the empty ImmutableList (shaded Guava) of Play Billing, under a second name.
package com.welsavex.base;

import java.util.List;

public final class ImmutableItems {
    public static final List EMPTY = ArrayImmutableList.EMPTY;
}
