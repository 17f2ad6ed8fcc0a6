package com.welsavex.base;

import android.os.Parcel;

import androidx.appcompat.widget.Toolbar;

/**
 * The saved state of a Toolbar, read back from a parcel.
 */
public class ToolbarSavedState extends Toolbar.SavedState {
    public ToolbarSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
