package com.welsavex.base;

/**
 * Holder of the page built as a WatermarkPanel.
 */
public final class WatermarkPanelHolder extends PanelHolder {
    public final WatermarkPanel bar;

    public WatermarkPanelHolder(WatermarkPanel bar) {
        super(bar);
        this.bar = bar;
    }
}
