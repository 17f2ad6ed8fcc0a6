package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a bottom sheet, read back from a parcel.
 */
public class SheetSavedState extends AbsSavedState {
    public SheetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
