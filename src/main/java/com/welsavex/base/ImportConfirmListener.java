/*
 * Applies the user's yes to importing shared text. The same string is stored as the model's canvas
 * spec and then loaded into the editor.
 */
package com.welsavex.base;

import android.content.DialogInterface;

import com.welsavex.texttoimage.activity.MainActivity;

/**
 * OK on the import question: the shared text becomes the editor's text.
 */
public final class ImportConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String text;

    public ImportConfirmListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The model is updated before loadText runs, so both hold the same text.
        activity.model.customCanvasSpec = text;
        activity.loadText(text);
    }
}
