package com.welsavex.base;

import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * The input filter's emoji init callback: once emoji support has loaded, the text view's text is
 * set again so the filter processes what was typed before.
 */
public final class FilterInitCallback extends EmojiCompat.InitCallback {
    public final TextView textView;

    public FilterInitCallback(TextView textView, TextInputFilter filter) {
        this.textView = textView;
    }

    @Override
    public void onInitialized() {
        textView.setText(textView.getText());
    }
}
