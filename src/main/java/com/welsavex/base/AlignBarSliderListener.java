package com.welsavex.base;

import com.google.android.material.slider.Slider;
import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Sliders of the style page: 0 text size, 1 letter spacing, 2 line spacing, 3 vertical align.
 * Each writes the style, the editor and the value label. Values set in code count as well, so a
 * reset or a typed value applies like a drag.
 */
public final class AlignBarSliderListener implements Slider.OnChangeListener {
    public final MainActivity activity;
    public final TextStylePanel panel;
    public final int kind;

    public AlignBarSliderListener(MainActivity activity, TextStylePanel panel, int kind) {
        this.activity = activity;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0:
                activity.onTextSizeChanged(value, panel);
                break;
            case 1:
                activity.style.letterSpacing = value;
                activity.mainView.editor.setLetterSpacing(value);
                panel.setLetterSpacingValue(value);
                break;
            case 2:
                activity.onLineSpacingChanged(value, panel);
                break;
            default:
                activity.style.verticalBias = value;
                panel.setVerticalAlignValue(value);
                break;
        }
    }
}
