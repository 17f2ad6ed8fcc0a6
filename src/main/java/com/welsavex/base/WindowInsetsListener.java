/*
 * Redeclares the androidx insets callback, so implementations serve wherever an
 * OnApplyWindowInsetsListener is expected.
 */
package com.welsavex.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
