/*
 * Parcel creator used as Data's CREATOR. It rebuilds a Data object through the Data(Parcel)
 * constructor and allocates Data arrays of the requested size for typed array reads.
 */
package com.welsavex.texttoimage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @see Parcel#createTypedArray(Parcelable.Creator)
 * @see Parcel#createTypedArrayList(Parcelable.Creator)
 */
public final class PoetySentenceDataCreator implements Parcelable.Creator<PoetySentence.Data> {
    @Override
    public final PoetySentence.Data createFromParcel(Parcel source) {
        return new PoetySentence.Data(source);
    }

    @Override
    public final PoetySentence.Data[] newArray(int size) {
        return new PoetySentence.Data[size];
    }
}
