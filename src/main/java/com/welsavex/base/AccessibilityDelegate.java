package com.welsavex.base;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The platform accessibility provider that stands for a TouchHelper.
 */
public class AccessibilityDelegate extends AccessibilityNodeProvider {
    public final TouchHelper provider;

    public AccessibilityDelegate(TouchHelper provider) {
        this.provider = provider;
    }
}
