package com.welsavex.base;

/**
 * Holder of the page built as a WatermarkPanel.
 */
public final class ShadowBarHolder extends PanelHolder {
    public final WatermarkPanel bar;

    public ShadowBarHolder(WatermarkPanel bar) {
        super(bar);
        this.bar = bar;
    }
}
