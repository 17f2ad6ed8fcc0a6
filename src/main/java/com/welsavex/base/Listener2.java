package com.welsavex.base;

/**
 * A palette entry was picked.
 */
public interface Listener2 {
    void onItemSelected(Item item);
}
