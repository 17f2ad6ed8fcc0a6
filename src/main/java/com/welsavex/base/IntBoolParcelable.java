/*
 * Parcelable value holding an int and a boolean, written in the SafeParcel format under field ids
 * 1 and 2; reading back goes through CREATOR.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntBoolParcelable extends AbstractSafeParcelable {

  public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new ParcelCreatorFactory(16);
  public final int count;
  public final boolean enabled;

  public IntBoolParcelable(int i, boolean b) {
    count = i;
    enabled = b;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // beginObjectHeader returns the position that finishObjectHeader needs to fill in the object
    // length, so these two calls must bracket the field writes.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, count);
    SafeParcelWriter.writeBoolean(parcel, 2, enabled);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
