package com.welsavex.base;

/**
 * A palette entry was picked.
 */
public interface PaletteSelectionListener {
    void onItemSelected(Item item);
}
