/*
 * Forwards each short-named call unchanged to the matching DialogBuilder method. The dialog is set
 * up with title and button calls, and createDialog returns whatever the base builder's create
 * gives.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * DialogBuilder under the short method names some screens use.
 */
public final class AlertDialogBuilder extends DialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public void title(int titleId) {
        setTitle(titleId);
    }

    public void positiveButton(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
    }

    public void negativeButton(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
    }

    public Dialog createDialog() {
        return create();
    }
}
