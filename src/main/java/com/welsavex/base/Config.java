package com.welsavex.base;

/**
 * The configuration kept in a SlotHolder.
 */
public interface Config {
}
