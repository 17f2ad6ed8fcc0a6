package com.welsavex.base;

import android.graphics.Bitmap;

import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.txt2img.R;

import java.io.File;

/**
 * The export screen's results on the main thread, by kind: 0 the written image file (kept,
 * previewed, and the actions enabled), 1 the decoded preview, 2 the wallpaper set, 3 the image
 * saved to the gallery.
 */
public final class ExportConsumer extends BaseObserver {
    public final ExportActivity activity;
    public final int type;

    public ExportConsumer(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onNext(Object value) {
        switch (type) {
            case 0:
                activity.state.file = (File) value;
                activity.loadPreview((File) value);
                activity.view.setActionButtonEnabled(true);
                break;
            case 1:
                activity.view.setPreview((Bitmap) value);
                break;
            case 2:
                Toaster.show(R.string.wallpaper_set);
                break;
            default:
                Toaster.show(R.string.image_saved);
                break;
        }
    }
}
