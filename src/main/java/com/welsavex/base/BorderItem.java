package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A border style of the style page: its name from R.array.border_list and its index there, which
 * is also its index in BorderStyles.ALL.
 */
public final class BorderItem implements Parcelable {
    public static final Parcelable.Creator<BorderItem> CREATOR = new CreatorFactory(8);
    public final String name;
    public final int index;
    public boolean selected;

    public BorderItem(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public BorderItem(Parcel parcel) {
        this(parcel.readString(), parcel.readInt());
        selected = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(index);
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
