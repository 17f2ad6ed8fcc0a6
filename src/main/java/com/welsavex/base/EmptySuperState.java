package com.welsavex.base;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state with nothing in it, used where a view has no super state.
 */
public final class EmptySuperState extends AbsSavedState {
    public static final EmptySuperState EMPTY = new EmptySuperState();

    private EmptySuperState() {
        super(AbsSavedState.EMPTY_STATE);
    }
}
