/*
 * Describes a font the editor can render and pass between screens. Its typeface is resolved on
 * first request and cached: from a bundled resource, else from a file, else the default face. It
 * parcels its seven fields in the fixed order that the Parcel constructor reads them back.
 */
package com.welsavex.base;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

/**
 * A font the editor offers: a bundled font resource (0 is the system face) or a downloaded file.
 * The face is loaded on first use.
 */
public class FontItem extends FontEntry implements Parcelable {
    public final int id;
    public final int fontResId;
    public final String filePath;
    private Typeface typeface;

    public FontItem(int id, String name, int fontResId, String filePath, boolean proFeature) {
        this.id = id;
        this.name = name;
        this.fontResId = fontResId;
        this.filePath = filePath;
        this.lockable = proFeature;
    }

    @Override
    public Typeface getTypeface() {
        if (typeface == null) {
            // A nonzero resource id wins over filePath; with neither, Typeface.DEFAULT is used.
            // For example, fontResId 0 with a non-null path loads the file. Each later call
            // returns the cached face without loading again.
            typeface = fontResId != 0 ? ResourcesCompat.getFont(App.getContext(), fontResId)
                    : filePath != null ? Typeface.createFromFile(filePath) : Typeface.DEFAULT;
        }
        return typeface;
    }

    public Typeface typeface() {
        return getTypeface();
    }

    /**
     * Reads in exactly writeToParcel's order: id, name, resource id, path and the lock flag go
     * through the main constructor, then unlocked and selected. Reordering either side makes every
     * later value be read into the wrong field.
     */
    public FontItem(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readByte() != 0);
        unlocked = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(fontResId);
        dest.writeString(filePath);
        dest.writeByte((byte) (lockable ? 1 : 0));
        dest.writeByte((byte) (unlocked ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FontItem> CREATOR = new ItemParcelCreator(0);
}
