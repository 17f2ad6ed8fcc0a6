package com.welsavex.base;

import android.view.View;

/**
 * String template helpers.
 */
public final class StringTemplates {
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Sets the label's text and gives it an id if it has none, so later rows can anchor to it.
     * Returns fresh layout params of the given size.
     */
    public static ConstraintParams bindLabel(TextLabel label, int textRes, int width, int height) {
        label.setText(textRes);
        if (label.getId() == View.NO_ID) {
            label.setId(View.generateViewId());
        }
        return new ConstraintParams(width, height);
    }
}
