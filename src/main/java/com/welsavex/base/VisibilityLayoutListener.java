/*
 * Tells the owner that the watched view was shown each time a layout change fires while that view
 * is visible.
 */
package com.welsavex.base;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final LayoutOwner owner;
    public final View view;

    public VisibilityLayoutListener(LayoutOwner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        // Checks the stored view, not the view passed in by the event.
        if (this.view.getVisibility() == View.VISIBLE) {
            this.owner.onViewShown(this.view);
        }
    }
}
