package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of a ViewPager2: its RecyclerView's id, the current page and the RecyclerView's
 * own state.
 */
public class PagerSavedState extends AbsSavedState {
    public int viewId;
    public int position;
    public Parcelable childState;

    public PagerSavedState(Parcel in) {
        super(in);
    }

    public PagerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        viewId = in.readInt();
        position = in.readInt();
        childState = in.readParcelable(loader);
    }
}
