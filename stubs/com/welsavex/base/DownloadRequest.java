// Replaces Fetch2's Request (com.tonyodev.fetch2.Request): a url and the file it downloads to.
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadRequest implements Parcelable {
    public final String url;
    public final String filePath;
    /** Same for the same url and file, and the id of their download. */
    public final int id;
    /** The group of the download. */
    public int group;

    public DownloadRequest(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
        this.id = url.hashCode() * 31 + filePath.hashCode();
    }

    public DownloadRequest(Parcel in) {
        this(in.readString(), in.readString());
        group = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeInt(group);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadRequest> CREATOR = new ItemParcelCreator(1);
}
