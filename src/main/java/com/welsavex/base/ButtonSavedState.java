package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a MaterialButton, read back from a parcel.
 */
public class ButtonSavedState extends AbsSavedState {
    public ButtonSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
