package com.welsavex.base;

import android.content.Context;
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
        int padding = DisplayUtil.dpToPx(16.0f);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(-1);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        params.bottomMargin = 1;
        setLayoutParams(params);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        addView(texts, new LayoutParams(0, -2, 1.0f));
        nameView = new TextView(context);
        nameView.setTextSize(20.0f);
        nameView.setTextColor(-16777216);
        texts.addView(nameView);
        sizeView = new TextView(context);
        texts.addView(sizeView);
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setMax(100);
        texts.addView(progressView, new LayoutParams(-1, -2));
        actionView = new MaterialButton(context);
        addView(actionView, new LayoutParams(-2, -2));
    }
}
