package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.about.Card;
import com.drakeet.about.CardViewBinder;
import com.drakeet.about.CategoryViewBinder;
import com.drakeet.about.LicenseViewBinder;
import com.drakeet.about.LineViewBinder;
import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Row binder. Built with a kind alone it is an about page row, handed to the about-page
 * library's binder: 0 the privacy policy card, 1 a category heading, 2 a licence (a click opens
 * its url), 3 a line.
 */
public final class SimpleItemBinder extends ItemViewBinder {
    public final int kind;
    public final ItemViewBinder binder;

    public SimpleItemBinder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0 -> binder = new CardViewBinder();
            case 1 -> binder = new CategoryViewBinder();
            case 2 -> binder = new LicenseViewBinder();
            default -> binder = new LineViewBinder();
        }
    }

    /**
     * With a listener it is a chip row of the style page: 1 a border style, 2 a canvas size.
     */
    public SimpleItemBinder(ItemListener listener, int kind) {
        this.kind = kind;
        binder = new OptionItemBinder(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return binder.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        if (kind == 0) {
            item = new Card(holder.itemView.getContext().getText(R.string.about_privacy_policy_content));
        }
        binder.onBindViewHolder(holder, item);
    }

    @Override
    public long getItemId(Object item) {
        return item.hashCode();
    }
}
