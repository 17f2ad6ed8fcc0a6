package com.welsavex.base;

import android.view.View;

/**
 * Holder of an editor page; item is the tab entry it was last bound to (null before the first
 * bind).
 */
public class PanelHolder extends RecyclerViewHolder {
    public BaseEntry item;

    public PanelHolder(View view) {
        super(view);
    }
}
