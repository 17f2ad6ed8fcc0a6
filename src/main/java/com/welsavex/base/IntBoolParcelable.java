package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolParcelable extends BaseParcelable {

  public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new ParcelCreatorFactory(16);
  public final int count;
  public final boolean enabled;

  public IntBoolParcelable(int i, boolean b) {
    count = i;
    enabled = b;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Each field is a numbered entry with a 4-byte size, and the boolean is written as int 1 or 0.
    // finishObject must close the object that beginObject started.
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(count);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(enabled ? 1 : 0);
    ParcelWriter.finishObject(parcel, start);
  }
}
