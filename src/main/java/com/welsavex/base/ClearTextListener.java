/*
 * Empties the input screen's text field when the dialog button it is attached to is pressed.
 */
package com.welsavex.base;

import android.content.DialogInterface;

import com.welsavex.texttoimage.activity.InputActivity;

/**
 * Kind 1: OK in the clear-text dialog empties the text field.
 */
public final class ClearTextListener implements DialogInterface.OnClickListener {
    public final InputActivity activity;

    public ClearTextListener(int kind, InputActivity activity) {
        this.activity = activity;
    }

    /**
     * Acts the same for any button; the which argument is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.binding.textView.setText("");
    }
}
