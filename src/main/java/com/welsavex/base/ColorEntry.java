package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A solid colour of a palette (text, classic background or watermark colours). id holds the
 * colour value, so EditorState.findStyleById(Color.WHITE) finds the white entry; dark tells
 * whether white text reads better on it.
 */
public final class ColorEntry implements Item, Parcelable {
    public static final Parcelable.Creator<ColorEntry> CREATOR = new CreatorFactory(4);
    public int id;
    public int color;
    public boolean dark;
    public boolean selected;

    public ColorEntry(int color, boolean dark) {
        this.id = color;
        this.color = color;
        this.dark = dark;
    }

    public ColorEntry(Parcel parcel) {
        this(parcel.readInt(), parcel.readByte() != 0);
        selected = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(color);
        parcel.writeByte(dark ? (byte) 1 : (byte) 0);
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
