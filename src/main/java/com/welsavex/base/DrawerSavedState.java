package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a DrawerLayout, read back from a parcel.
 */
public class DrawerSavedState extends AbsSavedState {
    public DrawerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
