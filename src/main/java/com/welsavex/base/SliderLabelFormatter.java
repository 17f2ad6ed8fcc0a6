package com.welsavex.base;

import com.google.android.material.slider.LabelFormatter;

/**
 * Slider bubble text under a short name.
 */
public interface SliderLabelFormatter extends LabelFormatter {
    String format(float value);

    @Override
    default String getFormattedValue(float value) {
        return format(value);
    }
}
