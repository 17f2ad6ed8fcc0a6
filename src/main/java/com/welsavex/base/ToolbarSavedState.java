package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a Toolbar, read back from a parcel.
 */
public class ToolbarSavedState extends AbsSavedState {
    public ToolbarSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
