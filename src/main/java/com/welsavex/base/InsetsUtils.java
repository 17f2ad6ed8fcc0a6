package com.welsavex.base;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat under the name the about page calls its insets helpers by.
 */
public final class InsetsUtils extends ViewCompat {
}
