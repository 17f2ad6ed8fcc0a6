package com.welsavex.base;

/**
 * The item-click listener under the editor's name.
 */
public interface Listener5 extends ItemListener {
}
