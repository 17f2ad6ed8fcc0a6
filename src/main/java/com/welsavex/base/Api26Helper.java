package com.welsavex.base;

import android.text.Layout;
import android.widget.TextView;

/**
 * API 26 text settings of the editor, matching the renderer's layout (no justification).
 */
public final class Api26Helper {
    public static void apply(TextView textView) {
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_NONE);
    }
}
