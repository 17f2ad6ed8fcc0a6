/*
 * Accessibility node provider that adds no extra data to node info; its override only calls
 * provider.getClass(), which throws NullPointerException when provider is null.
 */
package com.welsavex.base;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class TouchHelperDelegate extends TouchHelperNodeProvider {

  public TouchHelperDelegate(AccessibilityNodeProviderCompat touchHelper) {
    super(touchHelper);
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(
      int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    provider.getClass();
  }
}
