/*
 * Lays out one font row in code: a weighted text column (name, size, progress bar) beside an
 * action button on the right. Each view is a public field, so the list binder fills them in
 * directly.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * A font row: the name (drawn in the font once its preview is there) and file size, the download
 * progress, and the action button.
 */
public final class DownloadFontItemView extends LinearLayout {
    public final TextView nameView;
    public final TextView sizeView;
    public final ProgressBar progressView;
    public final MaterialButton actionView;

    public DownloadFontItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp on the sides and half of that on top and bottom.
        int padding = DisplayUtil.dpToPx(16.0f);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(Color.WHITE);
        // RecyclerView params, because the row is placed straight into a RecyclerView.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 1px bottom margin lets the list background show between the white rows as a divider
        // line.
        params.bottomMargin = 1;
        setLayoutParams(params);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 gives the text column all the width the button leaves free.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        nameView = new TextView(context);
        nameView.setTextSize(20.0f);
        nameView.setTextColor(Color.BLACK);
        texts.addView(nameView);
        sizeView = new TextView(context);
        texts.addView(sizeView);
        // The horizontal style makes a determinate bar whose fill follows the progress set on it.
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is on a 0..100 scale.
        progressView.setMax(100);
        texts.addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actionView = new MaterialButton(context);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
