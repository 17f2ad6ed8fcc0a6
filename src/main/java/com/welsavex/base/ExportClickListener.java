/*
 * One click listener class serves the four export-screen buttons, and the constructor's kind picks
 * the action. Kinds 0 to 2 call back into ExportActivity or an ImageExporter. Any other kind
 * shares the file held in the activity's state through a FileProvider content URI and the system
 * chooser.
 */
package com.welsavex.base;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.welsavex.base.handler.ShareCallbackBroadcastReceiver;
import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * The export screen's buttons, by kind: 0 back, 1 wallpaper, 2 save to the gallery, 3 share
 * the image through the chooser, whose pick reaches ShareCallbackBroadcastReceiver.
 */
public final class ExportClickListener implements View.OnClickListener {
    /**
     * This must match the authority the FileProvider is declared under, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.welsavex.texttoimage.fileprovider";
    public final ExportActivity activity;
    public final int type;

    public ExportClickListener(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.showWallpaperDialog();
                break;
            case 2:
                new ImageExporter(activity, 0).exportBitmap();
                break;
            default: {
                // This needs state.file to be set; the share button is enabled only after
                // ExportConsumer kind 0 has stored the written file.
                Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, activity.state.file);
                // The read grant lets the receiving app open the content URI without a storage
                // permission of its own.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Mutable, so the chooser can add the chosen component to the broadcast.
                PendingIntent chosen = PendingIntent.getBroadcast(activity, 0, new Intent(activity, ShareCallbackBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share), chosen.getIntentSender()));
                break;
            }
        }
    }
}
