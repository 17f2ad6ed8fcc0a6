package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The watermark tiled diagonally over the picture: its text, colour, alpha (0-255), text size in
 * sp and the gaps between tiles in dp. An empty text draws nothing.
 */
public final class WatermarkConfig implements Parcelable {
    public static final Parcelable.Creator<WatermarkConfig> CREATOR = new CreatorFactory(3);
    public String text = "";
    public int color = 0xFF9E9E9E;
    public int alpha = 80;
    public float textSize = 16f;
    public int horizontalSpacing = 40;
    public int verticalSpacing = 40;

    public WatermarkConfig() {
    }

    public WatermarkConfig(Parcel parcel) {
        text = parcel.readString();
        color = parcel.readInt();
        alpha = parcel.readInt();
        textSize = parcel.readFloat();
        horizontalSpacing = parcel.readInt();
        verticalSpacing = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeInt(color);
        parcel.writeInt(alpha);
        parcel.writeFloat(textSize);
        parcel.writeInt(horizontalSpacing);
        parcel.writeInt(verticalSpacing);
    }
}
