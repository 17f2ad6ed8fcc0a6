package com.welsavex.base;

/**
 * The second tab: canvas size, font, size and spacing, B/I/U/S, alignment and border, built by EditorState.initTabs.
 */
public final class StyleTab extends BaseEntry {
    public StyleTab(String name, TextStyle style, EditorState state) {
        super(name, style, state);
    }
}
