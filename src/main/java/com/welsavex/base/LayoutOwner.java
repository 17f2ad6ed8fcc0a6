package com.welsavex.base;

import android.view.View;

/**
 * Told when a view it watches has been laid out while visible.
 */
public interface LayoutOwner {
    void onViewShown(View view);
}
