/*
 * Builds a vertical colour picker: a 48dp swatch on top, then hue, saturation, value and alpha
 * sliders, with the alpha slider hidden until setAlphaSliderVisible turns it on. setColor moves
 * every slider to match a colour, and onProgressChanged rebuilds the colour from all four sliders
 * only on user moves. The color field is the single state that the swatch, getColor and the
 * listener all read.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Hue, saturation, value and alpha sliders over a swatch of the colour they make. Changes made
 * by the user go to listener.
 */
public final class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public final View swatch;
    public final SeekBar hue;
    public final SeekBar saturation;
    public final SeekBar value;
    public final SeekBar alpha;
    /**
     * May stay null; picks are then only shown on the swatch.
     */
    public ColorPickListener listener;
    /**
     * Not recomputed from the sliders on programmatic moves, so a colour set through setColor
     * keeps its exact bits until the user drags a slider.
     */
    private int color;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        swatch = new View(context);
        // Added before the sliders so it sits at the top of the vertical layout.
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(48f)));
        // Hue goes from 0 to 360 in whole degrees, and saturation and value from 0 to 100 in
        // percent steps.
        hue = addSlider(context, 360);
        saturation = addSlider(context, 100);
        value = addSlider(context, 100);
        alpha = addSlider(context, 255);
        // While hidden, the alpha slider still keeps the alpha of the last set colour, and user
        // moves of the other sliders reuse it.
        alpha.setVisibility(GONE);
        setColor(Color.BLACK);
    }

    private SeekBar addSlider(Context context, int max) {
        SeekBar slider = new SeekBar(context);
        slider.setMax(max);
        slider.setOnSeekBarChangeListener(this);
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return slider;
    }

    public final void setAlphaSliderVisible(boolean visible) {
        alpha.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The colour set or picked; the sliders' coarser HSV steps only change it when the user moves one. */
    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // For example, opaque red gives HSV (0, 1, 1), so the sliders go to hue 0, saturation 100,
        // value 100 and alpha 255.
        hue.setProgress(Math.round(hsv[0]));
        saturation.setProgress(Math.round(hsv[1] * 100));
        value.setProgress(Math.round(hsv[2] * 100));
        alpha.setProgress(Color.alpha(color));
        this.color = color;
        swatch.setBackgroundColor(color);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Scales the percent sliders back to the 0..1 range that HSVToColor expects.
            float[] hsv = {hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f};
            color = Color.HSVToColor(alpha.getProgress(), hsv);
        }
        swatch.setBackgroundColor(color);
        if (fromUser && listener != null) {
            listener.onColorPicked(getColor());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
