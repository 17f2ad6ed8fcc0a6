package com.welsavex.base;

import android.text.Layout;
import android.widget.TextView;

/**
 * API 23 text settings of the editor, matching the renderer's layout (simple line breaks).
 */
public final class Api23Helper {
    public static void apply(TextView textView) {
        textView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
    }
}
