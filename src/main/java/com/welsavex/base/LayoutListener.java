/*
 * Callback given a view's new bounds, its old left edge and a result array.
 */
package com.welsavex.base;

import android.view.View;

public interface LayoutListener extends Listener {
    void onLayout(View v, int left, int top, int right, int bottom, int oldLeft, int[] result);
}
