package com.welsavex.base;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Forwards the dismissal to the owner's dialog, if it has one.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Owner of the listener.
     */
    public final BaseDialogFragment owner;

    public DialogDismissListener(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dismissed) {
        // The DialogInterface argument is ignored; the owner's current dialog is forwarded, and a
        // null dialog means nothing happens.
        final Dialog dialog = this.owner.getDialog();
        if (dialog != null) {
            this.owner.onDismiss(dialog);
        }
    }
}
