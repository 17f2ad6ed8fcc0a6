package com.welsavex.base;

/**
 * Holder of the page built as a TextStylePanel.
 */
public final class AlignBarHolder extends PanelHolder {
    public final TextStylePanel bar;

    public AlignBarHolder(TextStylePanel bar) {
        super(bar);
        this.bar = bar;
    }
}
