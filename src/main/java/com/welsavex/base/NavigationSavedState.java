package com.welsavex.base;

import android.os.Parcel;

import com.google.android.material.navigation.NavigationView;

/**
 * The saved state of a NavigationView, read back from a parcel.
 */
public class NavigationSavedState extends NavigationView.SavedState {
    public NavigationSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
