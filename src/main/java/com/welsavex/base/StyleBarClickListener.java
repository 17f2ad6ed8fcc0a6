package com.welsavex.base;

import android.view.View;

import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Taps on the colour page's section titles: 0 folds or unfolds the text colours, 1 the
 * background colours.
 */
public final class StyleBarClickListener implements View.OnClickListener {
    public final int kind;
    public final StyleBar bar;

    public StyleBarClickListener(MainActivity activity, int kind, StyleBar bar) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        View gallery = kind == 0 ? bar.foreGallery : bar.foreImageGallery;
        gallery.setVisibility(gallery.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
