package com.welsavex.base;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The platform accessibility provider that stands for a TouchHelper.
 */
public class TouchHelperNodeProvider extends AccessibilityNodeProvider {
    public final TouchHelper provider;

    public TouchHelperNodeProvider(TouchHelper provider) {
        this.provider = provider;
    }
}
