/*
 * Parcelable creator shared by many saved-state classes: the type chosen at construction selects
 * which class createFromParcel builds and which array newArray allocates. Types 1 to 10 map to
 * fixed classes, type 0 returns a shared empty state, and any other value builds a
 * PagerSavedState. The two createFromParcel overloads differ only in the class loader they pass
 * on, which is null in the one-argument form.
 */
package com.welsavex.base;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.navigation.NavigationView;

/** Creates the saved state selected by {@code type} from a parcel. */
public final class ParcelableCreatorFactory implements Parcelable.ClassLoaderCreator {

  public final int type;

  public ParcelableCreatorFactory(int i) {
    type = i;
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    switch (type) {
      case 0: {
        // Type 0 accepts only a parcel whose first parcelable is null, throwing
        // IllegalStateException otherwise, and returns the singleton EMPTY instead of creating a
        // new instance.
        Parcelable superState = in.readParcelable(null);
        if (superState != null) {
          throw new IllegalStateException("superState must be null");
        }
        return EmptySuperState.EMPTY;
      }
      case 1:
        return new ButtonSavedState(in, null);
      case 2:
        return new CheckBoxSavedState(in, null);
      case 3:
        return new CoordinatorSavedState(in, null);
      case 4:
        return new DrawerSavedState(in, null);
      case 5:
        return new NavigationView.SavedState(in, null);
      case 6:
        return new SheetSavedState(in, null);
      case 7:
        return new SliderSavedState(in, null);
      case 8:
        return new TextInputSavedState(in, null);
      case 9:
        return new ToolbarSavedState(in, null);
      case 10:
        return new AppBarSavedState(in, null);
      default:
        // From API 24 the constructor reads the parcel itself; below that, the fields are read
        // here in the order viewId, position, child state, which must match the order in which
        // they were written.
        if (Build.VERSION.SDK_INT >= 24) {
          return new PagerSavedState(in, null);
        } else {
          PagerSavedState lastState = new PagerSavedState(in);
          lastState.viewId = in.readInt();
          lastState.position = in.readInt();
          Parcelable superState = in.readParcelable(null);
          lastState.childState = superState;
          return lastState;
        }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    // Covers the same type values as createFromParcel, so the array type agrees with the element
    // class; unlisted values fall through to PagerSavedState.
    switch (type) {
      case 0:
        return new EmptySuperState[size];
      case 1:
        return new ButtonSavedState[size];
      case 2:
        return new CheckBoxSavedState[size];
      case 3:
        return new CoordinatorSavedState[size];
      case 4:
        return new DrawerSavedState[size];
      case 5:
        return new NavigationView.SavedState[size];
      case 6:
        return new SheetSavedState[size];
      case 7:
        return new SliderSavedState[size];
      case 8:
        return new TextInputSavedState[size];
      case 9:
        return new ToolbarSavedState[size];
      case 10:
        return new AppBarSavedState[size];
      default:
        return new PagerSavedState[size];
    }
  }

  @Override
  public final Object createFromParcel(Parcel in, ClassLoader loader) {
    // Uses the same dispatch as the one-argument overload, but passes the given loader to each
    // constructor and readParcelable call that accepts one, so nested parcelables can be resolved
    // with that loader.
    switch (type) {
      case 0: {
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
          throw new IllegalStateException("superState must be null");
        }
        return EmptySuperState.EMPTY;
      }
      case 1:
        return new ButtonSavedState(in, loader);
      case 2:
        return new CheckBoxSavedState(in, loader);
      case 3:
        return new CoordinatorSavedState(in, loader);
      case 4:
        return new DrawerSavedState(in, loader);
      case 5:
        return new NavigationView.SavedState(in, loader);
      case 6:
        return new SheetSavedState(in, loader);
      case 7:
        return new SliderSavedState(in, loader);
      case 8:
        return new TextInputSavedState(in, loader);
      case 9:
        return new ToolbarSavedState(in, loader);
      case 10:
        return new AppBarSavedState(in, loader);
      default:
        if (Build.VERSION.SDK_INT >= 24) {
          return new PagerSavedState(in, loader);
        } else {
          PagerSavedState lastState = new PagerSavedState(in);
          lastState.viewId = in.readInt();
          lastState.position = in.readInt();
          Parcelable superState = in.readParcelable(loader);
          lastState.childState = superState;
          return lastState;
        }
    }
  }
}
