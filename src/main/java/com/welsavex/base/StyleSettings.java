/*
 * Parcelable bundle of text style values: font size, shadow offsets and flag, colors, underline
 * and alpha. writeToParcel fixes the field order that any reader must follow.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class StyleSettings implements Parcelable {
    public static final Parcelable.Creator<StyleSettings> CREATOR = new CreatorFactory(1);
    public int backgroundColor;
    /**
     * Defaults are a shadowDx of 2 and a fontSize of 4; every other field starts at zero or false.
     */
    public float shadowDx = 2f;
    public float shadowDy;
    public int fontSize = 4;
    public boolean shadowEnabled;
    public boolean underline;
    public int textColor;
    public float alpha;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.fontSize);
        parcel.writeFloat(this.shadowDx);
        parcel.writeFloat(this.shadowDy);
        // Booleans travel as bytes, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.shadowEnabled ? 1 : 0));
        parcel.writeInt(this.textColor);
        parcel.writeInt(this.backgroundColor);
        parcel.writeByte((byte) (this.underline ? 1 : 0));
        parcel.writeFloat(this.alpha);
    }
}
