/*
 * Parcel creator used as Origin's CREATOR. It rebuilds an Origin through the Origin(Parcel)
 * constructor and allocates Origin arrays of the requested size for typed array and list reads.
 */
package com.welsavex.texttoimage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @see Parcel#createTypedArray(Parcelable.Creator)
 * @see Parcel#createTypedArrayList(Parcelable.Creator)
 */
public final class PoetySentenceOriginCreator implements Parcelable.Creator<PoetySentence.Data.Origin> {
    @Override
    public final PoetySentence.Data.Origin createFromParcel(Parcel source) {
        return new PoetySentence.Data.Origin(source);
    }

    @Override
    public final PoetySentence.Data.Origin[] newArray(int size) {
        return new PoetySentence.Data.Origin[size];
    }
}
