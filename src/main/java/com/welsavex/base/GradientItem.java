package com.welsavex.base;

import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gradient of the palette. Each tap turns it one step (45 degrees) through ORIENTATIONS, or
 * through REVERSED_ORIENTATIONS when reversed is set.
 */
public final class GradientItem implements Item, Parcelable {
    public static final Parcelable.Creator<GradientItem> CREATOR = new CreatorFactory(6);
    public static final Orientation[] ORIENTATIONS = {Orientation.TOP_BOTTOM, Orientation.TR_BL, Orientation.RIGHT_LEFT,
            Orientation.BR_TL, Orientation.BOTTOM_TOP, Orientation.BL_TR, Orientation.LEFT_RIGHT, Orientation.TL_BR};
    public static final Orientation[] REVERSED_ORIENTATIONS = {Orientation.TOP_BOTTOM, Orientation.TL_BR, Orientation.LEFT_RIGHT,
            Orientation.BL_TR, Orientation.BOTTOM_TOP, Orientation.BR_TL, Orientation.RIGHT_LEFT, Orientation.TR_BL};
    public int[] colors;
    public boolean reversed;
    public boolean noSweep;
    public int orientationIndex;
    public boolean selected;

    public GradientItem() {
    }

    public GradientItem(Parcel parcel) {
        colors = parcel.createIntArray();
        reversed = parcel.readByte() != 0;
        noSweep = parcel.readByte() != 0;
        orientationIndex = parcel.readInt();
        selected = parcel.readByte() != 0;
    }

    /**
     * Start and end points of the gradient line in a width x height cell, one row
     * {startX, startY, endX, endY} per Orientation ordinal.
     */
    public static float[][] computeOffsets(int width, int height) {
        return new float[][]{{0, 0, 0, height}, {width, 0, 0, height}, {width, 0, 0, 0}, {width, height, 0, 0},
                {0, height, 0, 0}, {0, height, width, 0}, {0, 0, width, 0}, {0, 0, width, height}};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeIntArray(colors);
        parcel.writeByte(reversed ? (byte) 1 : (byte) 0);
        parcel.writeByte(noSweep ? (byte) 1 : (byte) 0);
        parcel.writeInt(orientationIndex);
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
