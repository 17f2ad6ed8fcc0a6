package com.welsavex.base;

import android.view.View;

/**
 * Called with a view and its insets, and returns the insets result for that view.
 */
public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
