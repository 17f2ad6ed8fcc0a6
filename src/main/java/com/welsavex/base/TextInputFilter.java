/*
 * An InputFilter that passes inserted text through EmojiCompat. Once EmojiCompat has loaded, it
 * returns the processed inserted range. Otherwise it returns the source. In the default state and
 * during a load, it first registers a lazily created callback that holds the text view and this
 * filter.
 */
package com.welsavex.base;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class TextInputFilter implements InputFilter {
    public final TextView textView;
    public FilterInitCallback initCallback;

    public TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final TextView tv = this.textView;

        // In edit mode the source is returned as is, and EmojiCompat is never queried.
        if (tv.isInEditMode()) {
            return source;
        }

        int loadState = EmojiCompat.get().getLoadState();

        // A finished load processes the inserted text now, the default state and a running load
        // register for the init callback, and a failed load returns the source unchanged.
        if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            switch (loadState) {
                case EmojiCompat.LOAD_STATE_SUCCEEDED:
                    // The source comes back unprocessed when it is null, or when the view's own
                    // text is being placed into an empty destination.
                    if ((dend == 0 && dstart == 0 && dest.length() == 0 && source == tv.getText()) || source == null) {
                        return source;
                    }

                    CharSequence sourceToReplace = source;

                    // Only the inserted range is processed. Example: source "abcd" with start 1
                    // and end 3 processes "bc".
                    if (start != 0 || end != source.length()) {
                        sourceToReplace = source.subSequence(start, end);
                    }

                    sourceToReplace = EmojiCompat.get().process(sourceToReplace, 0, sourceToReplace.length());
                    return sourceToReplace;

                case EmojiCompat.LOAD_STATE_DEFAULT:
                    break;
                default:
                    return source;
            }
        }

        EmojiCompat emojiCompat = EmojiCompat.get();

        // A single callback is created once and reused by later filter calls.
        if (initCallback == null) {
            initCallback = new FilterInitCallback(tv, this);
        }

        emojiCompat.registerInitCallback(initCallback);

        return source;
    }
}
