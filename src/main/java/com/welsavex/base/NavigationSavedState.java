package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a NavigationView, read back from a parcel.
 */
public class NavigationSavedState extends AbsSavedState {
    public NavigationSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
