package com.welsavex.base;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The message, or the single-choice items, of a dialog being built.
 */
public class AlertParams {
    public final Context context;
    public CharSequence message;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public int checkedItem;
    public boolean singleChoice;

    public AlertParams(Context context) {
        this.context = context;
    }
}
