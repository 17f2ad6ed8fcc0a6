package com.welsavex.base;

import androidx.core.graphics.ColorUtils;

import com.welsavex.texttoimage.activity.MainActivity;

/**
 * A colour from the colour picker, applied like a palette pick: kind 2 as the text colour, any
 * other kind as the background colour. Whether it is dark follows its luminance.
 */
public final class ColorPickedListener implements ColorPickListener {
    public final MainActivity activity;
    public final int kind;

    public ColorPickedListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(int color) {
        ColorEntry entry = new ColorEntry(color, ColorUtils.calculateLuminance(color) < 0.5);
        if (kind == 2) {
            activity.onTextColorSelected(entry);
        } else {
            activity.onColorSelected(entry);
        }
    }
}
