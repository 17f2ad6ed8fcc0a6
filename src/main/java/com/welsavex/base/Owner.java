package com.welsavex.base;

/**
 * The owner of a SlotHolder.
 */
public interface Owner {
}
