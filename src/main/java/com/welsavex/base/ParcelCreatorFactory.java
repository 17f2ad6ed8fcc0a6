/*
 * Acts as the Parcelable.Creator for two types chosen by kind. Kind 1 builds a PoetySentence
 * through its parcel constructor, and any other kind reads an IntBoolParcelable stored in
 * SafeParcel layout. newArray follows the same choice.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.welsavex.texttoimage.model.PoetySentence;

/**
 * Creates the parcelable selected by kind: 1 PoetySentence, 16 IntBoolParcelable.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 1) {
            return new PoetySentence(in, 0);
        }
        // Field 1 is the count and field 2 the flag; unknown fields are skipped.
        int end = SafeParcelReader.validateObjectHeader(in);
        // These defaults stay when the parcel lacks the field: count 0 and flag false.
        int count = 0;
        boolean enabled = false;
        // validateObjectHeader gave the object's end position, and field headers are read until
        // it.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    count = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // SafeParcelReader throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new IntBoolParcelable(count, enabled);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new PoetySentence[size] : new IntBoolParcelable[size];
    }
}
