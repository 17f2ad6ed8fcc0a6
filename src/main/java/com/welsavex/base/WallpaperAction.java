package com.welsavex.base;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.welsavex.texttoimage.activity.ExportActivity;

import java.io.IOException;

/**
 * Sets the bitmap as wallpaper on the screens of which (WallpaperManager flags); NONE (0) sets
 * it the pre-N way, on the home screen.
 */
public final class WallpaperAction implements Callback {
    public final int which;
    public final ExportActivity activity;

    public WallpaperAction(int which, ExportActivity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        try {
            if (which == ExportActivity.NONE) {
                manager.setBitmap((Bitmap) value);
            } else {
                manager.setBitmap((Bitmap) value, null, true, which);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
