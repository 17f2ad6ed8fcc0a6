package com.welsavex.base;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Told when a toggle group's checked button changes. Only the check of the new button is passed
 * on, so a switch from one button to another arrives once.
 */
public interface ToggleListener extends MaterialButtonToggleGroup.OnButtonCheckedListener {
    void onCheckedChanged(MaterialButtonToggleGroup group);

    @Override
    default void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            onCheckedChanged(group);
        }
    }
}
