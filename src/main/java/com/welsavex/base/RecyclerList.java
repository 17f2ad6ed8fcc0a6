package com.welsavex.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView under the panels' name.
 */
public class RecyclerList extends RecyclerView {
    public RecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
