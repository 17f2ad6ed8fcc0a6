/*
 * Static one-call wrappers for: a UTC ICU time zone, a collection spliterator, setting wallpaper
 * from a stream, standalone date capitalization, and animated progress.
 */
package com.welsavex.base;

import android.app.WallpaperManager;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.widget.ProgressBar;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Spliterator;
import java.util.Spliterators;

import kotlin.collections.AbstractCollection;

public abstract class PlatformUtils {
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spliterator toSpliterator(AbstractCollection collection) {
        // The collection's iterator and size back the spliterator, which also reports SIZED plus
        // these three flags.
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public static void setWallpaperStream(
            WallpaperManager manager,
            FileInputStream fileInputStream,
            int which)
            throws IOException {
        // A null crop hint uses the whole image, true allows backup, and which selects the system
        // or lock wallpaper.
        manager.setStream(fileInputStream, null, true, which);
    }

    public static void setStandaloneCapitalization(DateFormat format) {
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void setProgressAnimated(ProgressBar progressBar, int percent) {
        // true animates the bar toward the new value instead of jumping.
        progressBar.setProgress(percent, true);
    }
}
