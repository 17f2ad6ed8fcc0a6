// Replaces Fetch2's DownloadInfo (com.tonyodev.fetch2.database.DownloadInfo): the download object listeners get.
package com.welsavex.base;

import android.os.Parcel;

public final class DownloadInfo extends DownloadTaskImpl implements Download {
    public DownloadInfo(DownloadRequest request) {
        super(request);
    }

    public DownloadInfo(Parcel in) {
        super(in);
    }

    public static final Creator<DownloadInfo> CREATOR = new ItemParcelCreator(2);
}
