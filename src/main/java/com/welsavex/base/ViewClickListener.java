package com.welsavex.base;

import android.view.View;

import java.util.List;

/**
 * Kind 2: a tap on the style page's fonts title scrolls the font list to the selected font.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        TextStylePanel panel = (TextStylePanel) target;
        List fonts = ((ArchiveAdapter) panel.fontList.getAdapter()).getItems();
        for (int i = 0; i < fonts.size(); i++) {
            if (((FontEntry) fonts.get(i)).selected) {
                panel.fontList.smoothScrollToPosition(i);
                return;
            }
        }
    }
}
