package com.welsavex.base;

/**
 * The third tab: the watermark, built by EditorState.initTabs.
 */
public final class WatermarkTab extends BaseEntry {
    public WatermarkTab(String name, TextStyle style, EditorState state) {
        super(name, style, state);
    }
}
