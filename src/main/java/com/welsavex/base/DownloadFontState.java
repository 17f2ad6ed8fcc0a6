package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.drakeet.multitype.MultiTypeAdapter;
import com.welsavex.texttoimage.model.DownloadFontItem;

import java.util.ArrayList;

/**
 * What the font download screen keeps across a restart: the listed fonts. The adapter shows them
 * and is made anew after a restore.
 */
public final class DownloadFontState implements Parcelable {
    public final ArrayList items;
    public final MultiTypeAdapter adapter;

    public DownloadFontState() {
        this(new ArrayList());
    }

    private DownloadFontState(ArrayList items) {
        this.items = items;
        this.adapter = new MultiTypeAdapter(items);
    }

    public DownloadFontState(Parcel in) {
        this(in.createTypedArrayList(DownloadFontItem.CREATOR));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadFontState> CREATOR = new ItemParcelCreator(3);
}
