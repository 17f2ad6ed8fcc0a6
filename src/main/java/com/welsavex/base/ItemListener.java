package com.welsavex.base;

/**
 * Click on a list item: the item is handed over as is.
 */
public interface ItemListener {
    void onItemAction(Object item);
}
