package com.welsavex.base;

import android.text.InputType;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Taps on the watermark page's rows. The text's name (4) or value (5) asks for the watermark
 * text. For the sliders a name (6 size, 8 horizontal gap, 0 vertical gap, 2 opacity) puts the
 * slider back to the default and a value (7, 9, 1, 3) asks for a number.
 */
public final class WatermarkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final WatermarkPanel panel;
    public final int kind;

    public WatermarkClickListener(MainActivity activity, WatermarkPanel panel, int kind) {
        this.activity = activity;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4 || kind == 5) {
            ViewFactory.showInputDialog(view.getContext(), activity.style.watermark.text, InputType.TYPE_CLASS_TEXT,
                    text -> activity.onWaterMarkChanged(panel, (String) text));
            return;
        }
        Slider slider = kind >= 8 ? panel.horizontalGapSlider : kind >= 6 ? panel.sizeSlider : kind >= 2 ? panel.opacitySlider : panel.verticalGapSlider;
        if (kind % 2 == 1) {
            ViewFactory.editValue(slider);
            return;
        }
        WatermarkConfig defaults = new WatermarkConfig();
        slider.setValue(kind == 8 ? defaults.horizontalSpacing : kind == 6 ? defaults.textSize
                : kind == 2 ? defaults.alpha : defaults.verticalSpacing);
    }
}
