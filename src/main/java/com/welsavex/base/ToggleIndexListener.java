package com.welsavex.base;

/**
 * A button of a toggle group (or a radio group) was checked or unchecked: index is the button's
 * tag.
 */
public interface ToggleIndexListener {
    void onChecked(int index, boolean checked);
}
