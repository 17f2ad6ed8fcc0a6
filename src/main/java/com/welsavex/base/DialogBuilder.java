/*
 * An AlertDialog builder that applies the message and single-choice list from params at create
 * time. Any change made to params before create therefore reaches the dialog.
 */
package com.welsavex.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog.Builder whose message and items are set through params.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        super(context);
        params = new DialogParams(context);
    }

    @Override
    public AlertDialog create() {
        setMessage(params.message);
        // The list is added only in single-choice mode; otherwise the dialog shows just the
        // message.
        if (params.singleChoice) {
            setSingleChoiceItems(params.items, params.checkedItem, params.itemClickListener);
        }
        return super.create();
    }
}
