package com.welsavex.base;

import android.view.View;

import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Long taps on a page value: 0 centres the style page's vertical align, 1 clears the watermark
 * text.
 */
public final class BarLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final Object bar;
    public final int kind;

    public BarLongClickListener(MainActivity activity, Object bar, int kind) {
        this.activity = activity;
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 0) {
            ((TextStylePanel) bar).verticalAlignSlider.setValue(0.5f);
        } else {
            activity.onWaterMarkChanged((WatermarkPanel) bar, "");
        }
        return true;
    }
}
