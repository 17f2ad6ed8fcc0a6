package com.welsavex.base;

import android.view.View;

import com.welsavex.texttoimage.activity.InputActivity;

/**
 * Kind 0: the toolbar's back arrow; kind 1: the done button. Both hand the text back.
 */
public final class InputClickListener implements View.OnClickListener {
    public final InputActivity activity;

    public InputClickListener(InputActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.returnResult();
    }
}
