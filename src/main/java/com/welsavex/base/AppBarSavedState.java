package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of an AppBarLayout, read back from a parcel.
 */
public class AppBarSavedState extends AbsSavedState {
    public AppBarSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
