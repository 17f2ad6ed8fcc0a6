package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A background texture: a drawable tiled over the canvas, and the text colour that reads well on
 * it (used by the automatic text colour).
 */
public final class ColorItem implements Parcelable {
    public static final Parcelable.Creator<ColorItem> CREATOR = new CreatorFactory(5);
    public final int drawableRes;
    public final int color;
    public boolean selected;

    public ColorItem(int drawableRes, int color) {
        this.drawableRes = drawableRes;
        this.color = color;
    }

    public ColorItem(Parcel parcel) {
        this(parcel.readInt(), parcel.readInt());
        selected = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(drawableRes);
        parcel.writeInt(color);
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
