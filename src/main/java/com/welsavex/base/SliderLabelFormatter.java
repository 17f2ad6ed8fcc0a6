package com.welsavex.base;

import com.google.android.material.slider.LabelFormatter;

/**
 * Gives a slider's bubble text: format turns a value into it.
 */
public interface SliderLabelFormatter extends LabelFormatter {
    String format(float value);

    @Override
    default String getFormattedValue(float value) {
        return format(value);
    }
}
