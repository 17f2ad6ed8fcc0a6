package com.welsavex.base;

/**
 * The first tab: text colours, gradients, background colours and textures, built by EditorState.initTabs.
 */
public final class ColorTab extends BaseEntry {
    public ColorTab(String name, TextStyle style, EditorState state) {
        super(name, style, state);
    }
}
