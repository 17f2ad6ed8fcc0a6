// Stands in for the index-based list iterator (shaded Guava) of Play Billing: only its empty instance is held.
package com.welsavex.base;

public final class IndexedListIterator {
}
