/*
 * Wraps one TextContent as a Parcelable so a saved text can travel in an Intent or Bundle.
 * writeToParcel and CREATOR must keep the same field order: id, then text.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved text as a row of the archive list, passed to the detail screen.
 */
public final class TextItem implements Parcelable {
    public static final Creator<TextItem> CREATOR = new Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel in) {
            // A new TextContent is filled, so the receiver gets its own copy rather than the
            // sender's object.
            TextContent content = new TextContent();
            content.id = in.readInt();
            content.text = in.readString();
            return new TextItem(content);
        }

        @Override
        public TextItem[] newArray(int size) {
            return new TextItem[size];
        }
    };

    public final TextContent content;

    public TextItem(TextContent content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(content.id);
        dest.writeString(content.text);
    }
}
