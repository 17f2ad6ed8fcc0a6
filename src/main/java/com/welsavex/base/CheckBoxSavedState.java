package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a check box, read back from a parcel.
 */
public class CheckBoxSavedState extends AbsSavedState {
    public CheckBoxSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
