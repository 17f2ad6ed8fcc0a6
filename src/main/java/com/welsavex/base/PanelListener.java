package com.welsavex.base;

/**
 * The style page's name for the pro state change.
 */
public interface PanelListener extends StatePanel {
    void onSelectAllChanged(boolean isChecked);

    @Override
    default void applyState(boolean pro) {
        onSelectAllChanged(pro);
    }
}
