package com.welsavex.base;

import kotlin.collections.AbstractCollection;

/**
 * A collection that can only be read (Kotlin's AbstractCollection).
 */
public abstract class ReadOnlyCollection extends AbstractCollection {
}
