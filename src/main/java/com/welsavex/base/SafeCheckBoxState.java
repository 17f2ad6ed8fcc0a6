package com.welsavex.base;

import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a SafeCheckBox: its checked flag.
 */
public class SafeCheckBoxState extends View.BaseSavedState {
    public boolean checked;

    public SafeCheckBoxState(Parcelable superState) {
        super(superState);
    }
}
