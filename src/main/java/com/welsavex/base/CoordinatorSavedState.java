package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a CoordinatorLayout, read back from a parcel.
 */
public class CoordinatorSavedState extends AbsSavedState {
    public CoordinatorSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
