package com.welsavex.base;

import android.view.View;

/**
 * Holder of a font chip. A tap on a pro font that is not unlocked goes to the action listener
 * (the pro offer); any other tap goes to the item click listener.
 */
public final class LockItemViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public final FontOptionView fontView;
    public FontEntry item;
    public ItemListener itemClickListener;
    public MainActionListener actionListener;

    public LockItemViewHolder(FontOptionView fontView) {
        super(fontView);
        this.fontView = fontView;
        fontView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (item.lockable && !item.unlocked) {
            actionListener.onItemAction(item);
        } else {
            itemClickListener.onItemAction(item);
        }
    }
}
