/*
 * Fourth tab built by EditorState.initTabs; it hands its name, style and state to BaseEntry
 * unchanged.
 */
package com.welsavex.base;

public final class AdvancedTab extends BaseEntry {
    public AdvancedTab(String name, TextStyle style, EditorState state) {
        super(name, style, state);
    }
}
