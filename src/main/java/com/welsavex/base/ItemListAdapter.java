/*
 * A ViewHolderBinder whose final create and bind callbacks forward unchanged to the abstract
 * createHolder and bindHolder that subclasses implement, while itemClickListener is kept for those
 * subclasses to wire into their rows.
 */
package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binder that keeps the item click listener its rows hand clicks to.
 */
public abstract class ItemListAdapter extends ViewHolderBinder {
    public final ItemListener itemClickListener;

    public ItemListAdapter(ItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract void bindHolder(RecyclerViewHolder viewHolder, Object item);

    public abstract RecyclerViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup parent);

    /**
     * Final, so a subclass cannot bypass createHolder.
     */
    @Override
    public final RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    @Override
    public final void bindViewHolder(RecyclerViewHolder holder, Object item) {
        bindHolder(holder, item);
    }
}
