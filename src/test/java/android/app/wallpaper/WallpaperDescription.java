// Test-only stand-in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager loads and android-all 15 lacks.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test stand-in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in
 * its methods; android-all 15 lacks it, so WallpaperManager cannot load without it.
 */
public final class WallpaperDescription {

    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
