/*
 * Handles a long press on the main screen's editor by copying its whole text to the clipboard and
 * then showing a short confirmation toast.
 */
package com.welsavex.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * A long press on the editor copies its text.
 */
public final class EditorLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public EditorLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and getText supplies the editor's text as it currently stands.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.mainView.editor.getText()));
        Toaster.show(R.string.copied);
        // Returning true marks the long press as handled, so the view's own long-click behavior
        // does not run after it.
        return true;
    }
}
