package com.welsavex.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the editor pages (canvas sizes, fonts, borders, textures).
 */
public class RecyclerList extends RecyclerView {
    public RecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
