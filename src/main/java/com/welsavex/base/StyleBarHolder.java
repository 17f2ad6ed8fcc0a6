package com.welsavex.base;

/**
 * Holder of the page built as a StyleBar.
 */
public final class StyleBarHolder extends PanelHolder {
    public final StyleBar bar;

    public StyleBarHolder(StyleBar bar) {
        super(bar);
        this.bar = bar;
    }
}
