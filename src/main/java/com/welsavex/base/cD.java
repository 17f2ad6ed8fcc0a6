package com.welsavex.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that also keeps its item view in the public field a.
 */
public class cD extends RecyclerView.ViewHolder {
    public final View a;

    public cD(View view) {
        super(view);
        a = view;
    }
}
