package com.welsavex.base;

/**
 * Told the new state whenever a SafeCheckBox's checked state changes, except for silent sets.
 */
public interface OnSafeCheckedListener {
    void onCheckedChanged(boolean checked);
}
