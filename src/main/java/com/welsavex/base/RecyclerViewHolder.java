package com.welsavex.base;

import android.view.View;

/**
 * The same ViewHolder as cD under the name the row holders extend.
 */
public class RecyclerViewHolder extends cD {
    public RecyclerViewHolder(View view) {
        super(view);
    }
}
