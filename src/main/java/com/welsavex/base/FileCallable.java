/*
 * Decodes a whole image file into a Bitmap and closes the stream afterwards; the kind argument is
 * ignored.
 */
package com.welsavex.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Kind 2: decodes the image file for the preview.
 */
public final class FileCallable implements Callable<Bitmap> {
    public final File file;

    public FileCallable(int type, File file) {
        this.file = file;
    }

    @Override
    public Bitmap call() throws IOException {
        try (InputStream stream = new FileInputStream(file)) {
            // decodeStream returns null rather than throwing when the bytes are not a decodable
            // image.
            return BitmapFactory.decodeStream(stream);
        }
    }
}
