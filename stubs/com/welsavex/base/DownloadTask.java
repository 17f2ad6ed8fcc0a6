// Replaces Fetch2's Download type as the font rows store it (com.tonyodev.fetch2.Download).
package com.welsavex.base;

import android.os.Parcelable;

public interface DownloadTask extends Parcelable {
}
