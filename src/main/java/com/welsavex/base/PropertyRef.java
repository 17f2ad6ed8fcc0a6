package com.welsavex.base;

import kotlin.reflect.KProperty;

/**
 * A reference to a delegated property.
 */
public interface PropertyRef extends KProperty<Object> {
}
