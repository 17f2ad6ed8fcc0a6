/*
 * Binds the about page's contact card. The click listener is attached once, when a view holder is
 * created, and each bind only sets the card's text. Because of that, every card this binder makes
 * shares one listener and one string.
 */
package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Shows the about page's contact card (about-page's card layout); a click goes to listener.
 */
public class ContactItemBinder extends ItemViewBinder {
    public final View.OnClickListener listener;
    /**
     * A string resource id, not literal text.
     */
    public final int text;

    public ContactItemBinder(View.OnClickListener listener) {
        this(listener, R.string.about_contact);
    }

    /**
     * Lets subclasses reuse the card layout and listener with another string.
     */
    protected ContactItemBinder(View.OnClickListener listener, int text) {
        this.listener = listener;
        this.text = text;
    }

    /**
     * The listener goes on the whole card, so a tap anywhere on it counts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        RecyclerViewHolder holder = new RecyclerViewHolder(inflater.inflate(R.layout.about_page_item_card, parent, false));
        holder.itemView.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ((TextView) holder.itemView.findViewById(R.id.content)).setText(text);
    }
}
