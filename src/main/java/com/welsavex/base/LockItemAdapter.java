/*
 * An adapter for font option rows. createHolder() builds a FontOptionView in code and wraps it in
 * a LockItemViewHolder. bindHolder() fills that holder from a FontEntry: the name in the entry's
 * typeface made bold, the checked state, and a lock icon for lockable entries. It then hands the
 * holder the entry and both listeners.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsavex.texttoimage.txt2img.R;

public final class LockItemAdapter extends ItemListAdapter {
    public final MainActionListener lockedItemListener;

    public LockItemAdapter(ItemListener itemClickListener, MainActionListener lockedItemListener) {
        super(itemClickListener);
        this.lockedItemListener = lockedItemListener;
    }

    @Override
    public final void bindHolder(RecyclerViewHolder viewHolder, Object itemType) {
        // Both casts assume the holder came from createHolder() and that every item is a
        // FontEntry.
        LockItemViewHolder holder = (LockItemViewHolder) viewHolder;
        FontEntry item = (FontEntry) itemType;
        FontOptionView fontItemView = holder.fontView;
        fontItemView.nameView.setText(item.name);
        fontItemView.nameView.setTypeface(item.typefaceSource.getTypeface(), Typeface.BOLD);
        fontItemView.setChecked(item.selected);
        // Lockable entries show the unlock or lock drawable according to unlocked. Others hide the
        // icon with GONE so it takes no space.
        if (item.lockable) {
            ImageView lockView = fontItemView.lockView;
            lockView.setImageResource(item.unlocked ? R.drawable.ic_lock_unlock_line : R.drawable.ic_lock_line);
            lockView.setVisibility(View.VISIBLE);
        } else {
            fontItemView.lockView.setVisibility(View.GONE);
        }
        // Every bind overwrites these fields, so a recycled holder refers to the entry it was last
        // bound to.
        holder.item = item;
        holder.itemClickListener = itemClickListener;
        holder.actionListener = lockedItemListener;
    }

    @Override
    public final RecyclerViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Context context = parent.getContext();
        FontOptionView itemView = new FontOptionView(context);
        return new LockItemViewHolder(itemView);
    }

}
