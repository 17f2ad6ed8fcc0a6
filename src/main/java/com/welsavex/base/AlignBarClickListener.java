package com.welsavex.base;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Taps on the style page's slider rows. A row name (7 text size, 1 letter spacing, 3 line
 * spacing, 5 vertical align) puts its slider back to the default; a value (0, 2, 4, 6 in the same
 * order) asks for a number.
 */
public final class AlignBarClickListener implements View.OnClickListener {
    public final TextStylePanel panel;
    public final int kind;

    public AlignBarClickListener(MainActivity activity, TextStylePanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Slider slider = kind == 7 || kind == 0 ? panel.textSizeSlider : kind < 3 ? panel.letterSpacingSlider
                : kind < 5 ? panel.lineSpacingSlider : panel.verticalAlignSlider;
        if (kind % 2 == 0) {
            ViewFactory.editValue(slider);
            return;
        }
        TextStyle defaults = new TextStyle();
        slider.setValue(kind == 7 ? defaults.textSize : kind == 1 ? defaults.letterSpacing
                : kind == 3 ? defaults.lineSpacing : defaults.verticalBias);
    }
}
