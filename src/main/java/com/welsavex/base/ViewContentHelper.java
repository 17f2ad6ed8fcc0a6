package com.welsavex.base;

import android.content.ClipData;
import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

/**
 * Hands a paste or drop payload to a view (androidx ViewCompat.performReceiveContent).
 */
public final class ViewContentHelper {

    /**
     * From API 31 the view's own content handling receives it. Below that an editable text view
     * gets the clip's text in place of its selection; other views take nothing.
     */
    public static void setContent(View view, Object payload) {
        if (!(payload instanceof LegacyClipBuilder)) {
            view.performReceiveContent((ContentInfo) payload);
            return;
        }
        ClipData clip = ((LegacyClipBuilder) payload).clip;
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Editable)) {
            return;
        }
        TextView textView = (TextView) view;
        Editable text = (Editable) textView.getText();
        StringBuilder dropped = new StringBuilder();
        for (int i = 0; i < clip.getItemCount(); i++) {
            dropped.append(clip.getItemAt(i).coerceToText(textView.getContext()));
        }
        int start = Math.max(0, Math.min(Selection.getSelectionStart(text), Selection.getSelectionEnd(text)));
        int end = Math.max(0, Math.max(Selection.getSelectionStart(text), Selection.getSelectionEnd(text)));
        text.replace(start, end, dropped);
        Selection.setSelection(text, start + dropped.length());
    }
}
