/*
 * Forwards a watermark slider's changes to the matching MainActivity handler, chosen by the kind
 * fixed at construction, and passes the panel along.
 */
package com.welsavex.base;

import com.google.android.material.slider.Slider;
import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Sliders of the watermark page: 3 text size, 0 horizontal gap, 1 vertical gap, 2 opacity.
 */
public final class WatermarkSliderListener implements Slider.OnChangeListener {
    public final MainActivity activity;
    public final WatermarkPanel panel;
    public final int kind;

    public WatermarkSliderListener(MainActivity activity, WatermarkPanel panel, int kind) {
        this.activity = activity;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Kinds 3, 0 and 1 pass the float value; kind 2 and any other kind go to opacity as an
        // int, truncated, so 80.0 becomes 80. fromUser is not checked, so programmatic moves such
        // as a reset arrive too.
        switch (kind) {
            case 3 -> activity.onWatermarkSizeChanged(value, panel);
            case 0 -> activity.onWatermarkHorizontalGapChanged(value, panel);
            case 1 -> activity.onWatermarkVerticalGapChanged(value, panel);
            default -> activity.onOpacityChanged((int) value, panel);
        }
    }
}
