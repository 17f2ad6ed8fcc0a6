package com.welsavex.base;

import com.welsavex.texttoimage.activity.MainActivity;

/**
 * A watermark colour was picked: it colours the watermark and is remembered as the selection.
 */
public final class WatermarkColorListener implements PaletteSelectionListener {
    public final MainActivity activity;

    public WatermarkColorListener(MainActivity activity, WatermarkPanel panel) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Item item) {
        ColorEntry entry = (ColorEntry) item;
        activity.style.watermark.color = entry.color;
        activity.model.watermarkIndex = activity.model.getWatermarkColors().indexOf(entry);
        activity.mainView.editor.invalidate();
    }
}
