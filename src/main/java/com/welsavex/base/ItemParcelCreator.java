/*
 * A Parcelable.Creator whose kind, fixed at construction, picks the class it rebuilds from a
 * Parcel and the array type it makes; both methods switch on the same kind, so the element and
 * array types always agree.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsavex.texttoimage.model.DownloadFontItem;

/**
 * Parcel creator of the font classes, chosen by kind: 0 FontItem, 1 DownloadRequest, 2
 * DownloadInfo, 3 DownloadFontState, 14 DownloadFontItem.
 */
public final class ItemParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ItemParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0:
                return new FontItem(in);
            case 1:
                return new DownloadRequest(in);
            case 2:
                return new DownloadInfo(in);
            case 3:
                return new DownloadFontState(in);
            // Kind 14 and any other unlisted kind land here, so an unknown kind yields a
            // DownloadFontItem rather than an error.
            default:
                return new DownloadFontItem(in, 0);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new FontItem[size];
            case 1:
                return new DownloadRequest[size];
            case 2:
                return new DownloadInfo[size];
            case 3:
                return new DownloadFontState[size];
            // Same fallback as createFromParcel.
            default:
                return new DownloadFontItem[size];
        }
    }
}
