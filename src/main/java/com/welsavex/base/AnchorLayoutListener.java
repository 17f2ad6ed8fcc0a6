package com.welsavex.base;

import android.view.View;

/**
 * Kind 2: when the anchor view is laid out, stores its visible window frame in the
 * LabelDrawable's anchorBounds.
 */
public final class AnchorLayoutListener implements View.OnLayoutChangeListener {
    public final Object target;

    public AnchorLayoutListener(int type, Object target) {
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.getWindowVisibleDisplayFrame(((LabelDrawable) target).anchorBounds);
    }
}
