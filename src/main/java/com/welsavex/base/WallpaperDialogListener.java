package com.welsavex.base;

import android.content.DialogInterface;

import com.welsavex.texttoimage.activity.ExportActivity;

/**
 * The wallpaper dialog's clicks: kind 0 remembers the checked item, kind 1 (OK) sets the
 * wallpaper there. Items 0, 1, 2 (home, lock, both) are WallpaperManager's FLAG_SYSTEM 1,
 * FLAG_LOCK 2 and both 3, so the flag is the item + 1.
 */
public final class WallpaperDialogListener implements DialogInterface.OnClickListener {
    public final ExportActivity activity;
    public final int type;

    public WallpaperDialogListener(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type == 0) {
            activity.state.wallpaperFlag = which;
        } else {
            activity.setWallpaper(activity.state.wallpaperFlag + 1);
        }
    }
}
