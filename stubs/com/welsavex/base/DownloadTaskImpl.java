// Replaces Fetch2's DownloadInfo fields (com.tonyodev.fetch2.database.DownloadInfo): id, group, state and bytes.
package com.welsavex.base;

import android.os.Parcel;

/**
 * Fetch2's DownloadInfo also carries priority, network type, headers, error, tag and extras; this
 * type has none of them.
 */
public abstract class DownloadTaskImpl implements DownloadTask {
    public final int id;
    public final String url;
    public final String file;
    /** The group of the request. */
    public final int group;
    public volatile DownloadState state = DownloadState.NONE;
    public volatile long downloadedBytes;
    /** -1 while unknown. */
    public volatile long totalBytes = -1;

    public DownloadTaskImpl(DownloadRequest request) {
        id = request.id;
        url = request.url;
        file = request.filePath;
        group = request.group;
    }

    public DownloadTaskImpl(Parcel in) {
        id = in.readInt();
        url = in.readString();
        file = in.readString();
        group = in.readInt();
        state = DownloadState.values()[in.readInt()];
        downloadedBytes = in.readLong();
        totalBytes = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(file);
        dest.writeInt(group);
        dest.writeInt(state.ordinal());
        dest.writeLong(downloadedBytes);
        dest.writeLong(totalBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Download(" + id + ", " + state + ", " + downloadedBytes + "/" + totalBytes + ", " + url + ")";
    }
}
