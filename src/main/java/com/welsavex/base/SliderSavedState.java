package com.welsavex.base;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a Slider, read back from a parcel.
 */
public class SliderSavedState extends AbsSavedState {
    public SliderSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
