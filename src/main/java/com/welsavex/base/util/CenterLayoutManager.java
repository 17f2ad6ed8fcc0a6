package com.welsavex.base.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.base.CenterSmoothScroller;
import com.welsavex.base.SmoothScroller;

/**
 * Linear layout manager whose B0 override scrolls with a CenterSmoothScroller.
 */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(int i) {
        super(i);
    }

    public CenterLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    /**
     * Builds a CenterSmoothScroller aimed at adapter position i and hands it to C0.
     */
    @Override
    public final void B0(RecyclerView recyclerView, int i) {
        SmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 1);
        centerSmoothScroller.targetPosition = i;
        C0(centerSmoothScroller);
    }
}
