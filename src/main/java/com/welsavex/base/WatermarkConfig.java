package com.welsavex.base;

import android.os.Parcel;

/**
 * The watermark tiled diagonally over the picture: its text, colour, alpha (0-255), text size in
 * sp and the gaps between tiles in dp. An empty text draws nothing. It is parceled as part of
 * TextStyle.
 */
public final class WatermarkConfig {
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

    public final void writeToParcel(Parcel parcel) {
        parcel.writeString(text);
        parcel.writeInt(color);
        parcel.writeInt(alpha);
        parcel.writeFloat(textSize);
        parcel.writeInt(horizontalSpacing);
        parcel.writeInt(verticalSpacing);
    }
}
