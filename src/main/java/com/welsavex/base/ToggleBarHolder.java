package com.welsavex.base;

/**
 * Holder of the page built as a ToggleOwner.
 */
public final class ToggleBarHolder extends PanelHolder {
    public final ToggleOwner bar;

    public ToggleBarHolder(ToggleOwner bar) {
        super(bar);
        this.bar = bar;
    }
}
