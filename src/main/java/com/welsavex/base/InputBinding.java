/*
 * Builds the input screen's view tree in code as a vertical white column. The app bar sits on top
 * and a full-width done button sits at the bottom. Between them a scroll view takes all spare
 * height and wraps a borderless, padded text field.
 */
package com.welsavex.base;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.welsavex.texttoimage.activity.InputActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Root of the input screen: the top bar, the text field filling a scroll view, and the done
 * button below it.
 */
public final class InputBinding extends LinearLayout {
    public final AppBar toolbarView;
    public final ScrollView scrollView;
    public final EditText textView;
    public final MaterialButton button;

    public InputBinding(InputActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        toolbarView = new AppBar(activity);
        addView(toolbarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView = new ScrollView(activity);
        // Fill viewport stretches a short text field to the scroll view's full height, so taps
        // anywhere below the text still land in the field.
        scrollView.setFillViewport(true);
        // A height of 0 with weight 1 makes the scroll view take whatever the bar and button
        // leave, which keeps the button on screen under long text.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        textView = new EditText(activity);
        textView.setGravity(Gravity.TOP | Gravity.START);
        int padding = DisplayUtil.dpToPx(16.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackground(null);
        scrollView.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        button = new MaterialButton(activity);
        button.setText(R.string.done);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
