/*
 * Runs one of three export jobs off the main thread as a Callable, chosen by kind. Each job takes
 * its input from ExportActivity: kind 0 reads the text and its attributes, while kinds 1 and 2
 * read the image file stored in the activity's state. Kinds 1 and 2 therefore need state.file to
 * be set first.
 */
package com.welsavex.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.welsavex.texttoimage.activity.ExportActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;

/**
 * The export screen's background work, by kind: 0 draws the text into a bitmap (paired with
 * whether it fits), 1 copies the written image into Pictures/TextToImage and returns its media
 * URI, 2 decodes the written image for the wallpaper.
 */
public final class ExportTask implements Callable {
    public final ExportActivity activity;
    public final int type;

    public ExportTask(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Object call() throws Exception {
        switch (type) {
            case 0:
                // Direction 0 is horizontal; 1 and 2 are vertical columns.
                return activity.textAttribute.textDirection == 0 ? TextImageHelper.renderText(activity.text, activity.textAttribute) : TextImageHelper.renderVerticalText(activity.text, activity.textAttribute);
            case 1: {
                File file = activity.state.file;
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // From API 29 the media store places the file under the relative
                // Pictures/TextToImage path itself. Earlier versions need the folder created and
                // the full file path given in the DATA column.
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/TextToImage");
                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TextToImage");
                    // The result of mkdirs is not checked; it also returns false when the folder
                    // already exists.
                    dir.mkdirs();
                    values.put(MediaStore.Images.Media.DATA, new File(dir, file.getName()).getPath());
                }
                ContentResolver resolver = activity.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Both streams are closed when the block ends, even if the copy fails; 8192 is the
                // copy buffer size in bytes.
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    ByteStreamsKt.copyTo(in, out, 8192);
                }
                return uri;
            }
            default:
                // Kind 2 reuses the preview decoder, so the wallpaper bitmap is the whole decoded
                // file.
                return new FileCallable(2, activity.state.file).call();
        }
    }
}
