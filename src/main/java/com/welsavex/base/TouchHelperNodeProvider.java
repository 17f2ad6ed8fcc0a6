/*
 * Wraps an AccessibilityNodeProviderCompat in the platform AccessibilityNodeProvider type, keeping
 * it in a public final field set once by the constructor.
 */
package com.welsavex.base;

import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * The platform accessibility provider that stands for an AccessibilityNodeProviderCompat.
 */
public class TouchHelperNodeProvider extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat provider;

    public TouchHelperNodeProvider(AccessibilityNodeProviderCompat provider) {
        this.provider = provider;
    }
}
