package com.welsavex.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The ViewHolder of the list rows and editor pages.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View view) {
        super(view);
    }
}
