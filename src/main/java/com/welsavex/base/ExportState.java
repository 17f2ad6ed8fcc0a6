/*
 * Parcelable holder for the export screen's state. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: the two booleans as bytes, then the wallpaper flag,
 * the file path, the width and the height.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import java.io.File;

/**
 * The export screen's state, kept across recreation as "BINDING": the written file and its
 * size, the wallpaper choice, and whether the text was archived (loading, done).
 */
public final class ExportState implements Parcelable {
    public static final Parcelable.Creator<ExportState> CREATOR = new CreatorFactory(9);
    public boolean loading;
    public boolean done;
    public int wallpaperFlag;
    public File file;
    public Size size;

    public ExportState() {
    }

    public ExportState(Parcel parcel) {
        loading = parcel.readByte() != 0;
        done = parcel.readByte() != 0;
        wallpaperFlag = parcel.readInt();
        String path = parcel.readString();
        // A null path stands for no file written yet.
        file = path == null ? null : new File(path);
        int width = parcel.readInt();
        int height = parcel.readInt();
        // A width of -1 marks a missing size, so a null size survives the round trip, while a real
        // 0 by 0 size comes back as 0 by 0.
        size = width < 0 ? null : new Size(width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(loading ? (byte) 1 : (byte) 0);
        parcel.writeByte(done ? (byte) 1 : (byte) 0);
        parcel.writeInt(wallpaperFlag);
        parcel.writeString(file == null ? null : file.getPath());
        parcel.writeInt(size == null ? -1 : size.getWidth());
        parcel.writeInt(size == null ? -1 : size.getHeight());
    }
}
