/*
 * A checkable image view that toggles on click and adds state_checked to its drawable state while
 * checked. It saves and restores the checked flag across instance state and reports changes to an
 * optional listener. setChecked(boolean) is the one place the flag changes. It ignores calls that
 * would not change the value, refreshes the drawable state and notifies the listener.
 * setCheckedSilently() detaches the listener around that call.
 */
package com.welsavex.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public final class SafeCheckBox extends AppCompatImageView implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public boolean checked;
    public OnSafeCheckedListener safeCheckedListener;

    public SafeCheckBox(Context context) {
        super(context, null, 0);
        // The styled attributes are read with a null attribute set, so only the style defaults
        // apply, with false as the fallback.
        setChecked(null);
        setClickable(true);
    }

    private void setChecked(AttributeSet attrs) {
        final TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.SAFE_CHECK_BOX);
        // checked starts as false, so a false value changes nothing, while true refreshes the
        // drawable state.
        setChecked(arr.getBoolean(0, false));
        arr.recycle();
    }

    public final void setCheckedSilently(boolean checked, boolean animate) {
        OnSafeCheckedListener listener = safeCheckedListener;
        // Clearing the listener stops setChecked from notifying; the original listener is put back
        // afterwards.
        safeCheckedListener = null;
        setChecked(checked);
        safeCheckedListener = listener;
    }

    public OnSafeCheckedListener getOnSafeCheckedListener() {
        return safeCheckedListener;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a SafeCheckBoxState goes to the superclass unchanged.
        if (!(state instanceof SafeCheckBoxState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SafeCheckBoxState savedState = (SafeCheckBoxState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setChecked(savedState.checked);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SafeCheckBoxState savedState = new SafeCheckBoxState(superState);
        savedState.checked = checked;
        return savedState;
    }

    @Override
    public final boolean performClick() {
        // The view toggles before super.performClick(), so click listeners already see the new
        // state.
        toggle();
        return super.performClick();
    }

    public void setOnSafeCheckedListener(OnSafeCheckedListener l) {
        safeCheckedListener = l;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // Because of this equality check, setting the same value again neither refreshes the view
        // nor notifies the listener.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (safeCheckedListener != null) {
                safeCheckedListener.onCheckedChanged(checked);
            }
        }
    }
}
