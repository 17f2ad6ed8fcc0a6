/*
 * Toggle-group callback that forwards a group's checked button to one of the owner's three
 * listeners, chosen by type: 0 goes to the first, 1 to the second, and any other value to the
 * third. Each branch reports the checked button's tag as an index with selected true, or -1 with
 * false when no button is checked. Nothing happens if the chosen listener is null.
 */
package com.welsavex.base;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupListener implements ToggleListener {

  public final int type;
  public final ToggleOwner owner;

  public ToggleGroupListener(ToggleOwner o, int i) {
    type = i;
    owner = o;
  }

  @Override
  public final void onCheckedChanged(MaterialButtonToggleGroup group) {
    switch (type) {
      case 1:
        if (owner.secondGroupListener != null) {
          int checkedId = group.getCheckedButtonId();
          boolean selected = checkedId != View.NO_ID;
          // The tag is cast to int, so each button in the group must carry an Integer tag.
          int index = selected ? (int) group.findViewById(checkedId).getTag() : -1;
          owner.secondGroupListener.onChecked(index, selected);
        }
        break;
      case 0:
        if (owner.firstGroupListener != null) {
          int checkedId = group.getCheckedButtonId();
          boolean selected = checkedId != View.NO_ID;
          int index = selected ? (int) group.findViewById(checkedId).getTag() : -1;
          owner.firstGroupListener.onChecked(index, selected);
        }
        break;
      default:
        if (owner.thirdGroupListener != null) {
          int checkedId = group.getCheckedButtonId();
          boolean selected = checkedId != View.NO_ID;
          int index = selected ? (int) group.findViewById(checkedId).getTag() : -1;
          owner.thirdGroupListener.onChecked(index, selected);
        }
        break;
    }
  }
}
