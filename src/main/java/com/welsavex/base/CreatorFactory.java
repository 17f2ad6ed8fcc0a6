/*
 * Rebuilds the app's Parcelable model objects for Android. One class serves many types, and kind
 * picks the type for both creation and array allocation, so each CREATOR built with a given kind
 * must be paired with parcels of that type.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creators of the model classes, by kind: 1 StyleSettings, 2 TextStyle,
 * 4 ColorEntry, 5 ColorItem, 6 GradientItem, 7 CanvasSizePreset,
 * 8 BorderItem, 9 ExportState, 25 EditorState.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 1: {
                // StyleSettings has no parcel constructor; fields are read in write order.
                StyleSettings settings = new StyleSettings();
                settings.fontSize = parcel.readInt();
                settings.shadowDx = parcel.readFloat();
                settings.shadowDy = parcel.readFloat();
                // Booleans travel as bytes; any non-zero byte reads as true.
                settings.shadowEnabled = parcel.readByte() != 0;
                settings.textColor = parcel.readInt();
                settings.backgroundColor = parcel.readInt();
                settings.underline = parcel.readByte() != 0;
                settings.alpha = parcel.readFloat();
                return settings;
            }
            case 2:
                return new TextStyle(parcel);
            case 4:
                return new ColorEntry(parcel);
            case 5:
                return new ColorItem(parcel);
            case 6:
                return new GradientItem(parcel);
            case 7:
                return new CanvasSizePreset(parcel);
            case 8:
                return new BorderItem(parcel);
            case 9:
                return new ExportState(parcel);
            // Every kind without its own case falls here, so 25 and any other number, 3 included,
            // give an EditorState.
            default:
                return new EditorState(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror createFromParcel case by case, so an array has the element type of the
        // objects it will hold; for example, kind 6 gives GradientItem objects and
        // GradientItem[size].
        switch (kind) {
            case 1:
                return new StyleSettings[size];
            case 2:
                return new TextStyle[size];
            case 4:
                return new ColorEntry[size];
            case 5:
                return new ColorItem[size];
            case 6:
                return new GradientItem[size];
            case 7:
                return new CanvasSizePreset[size];
            case 8:
                return new BorderItem[size];
            case 9:
                return new ExportState[size];
            default:
                return new EditorState[size];
        }
    }
}
