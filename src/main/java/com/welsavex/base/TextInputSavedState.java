package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a TextInputLayout, read back from a parcel.
 */
public class TextInputSavedState extends AbsSavedState {
    public TextInputSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
