package com.welsavex.base;

import androidx.core.view.ViewCompat;

import com.welsavex.texttoimage.activity.DetailActivity;
import com.welsavex.texttoimage.activity.DownloadFontActivity;

/**
 * Kind 6 (detail screen) and kind 7 (font download screen): once the screen is attached, asks
 * for the window insets again so its bars are padded.
 */
public final class PostAction implements Runnable {
    public final int kind;
    public final Object activity;

    public PostAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ViewCompat.requestApplyInsets(((DownloadFontActivity) activity).binding);
            return;
        }
        ViewCompat.requestApplyInsets(((DetailActivity) activity).binding);
    }
}
