package com.welsavex.base;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection helpers.
 */
public final class CollectionUtils {

    /** A copy of the collection as a list. */
    public static Iterable toList(Collection collection) {
        return CollectionsKt.toList(collection);
    }
}
