package com.welsavex.base;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text label of the editor pages (section title, row name or value).
 */
public class TextLabel extends AppCompatTextView {
    public TextLabel(Context context) {
        super(context);
    }
}
