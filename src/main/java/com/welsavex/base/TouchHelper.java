package com.welsavex.base;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * The virtual view tree a TouchHelperDelegate serves (androidx AccessibilityNodeProviderCompat).
 */
public class TouchHelper extends AccessibilityNodeProviderCompat {
}
