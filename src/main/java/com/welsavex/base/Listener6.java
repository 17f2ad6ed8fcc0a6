package com.welsavex.base;

/**
 * A button of a toggle group (or a radio group) was checked or unchecked: index is the button's
 * tag. onChecked is the name ToggleGroupListener calls.
 */
public interface Listener6 {
    void onToggle(int index, boolean checked);

    default void onChecked(int index, boolean checked) {
        onToggle(index, checked);
    }
}
