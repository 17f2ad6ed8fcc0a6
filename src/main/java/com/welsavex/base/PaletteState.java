/*
 * Keeps a PaletteView's selected index, cell size, cell shape, column count and spacing alongside
 * the View's own saved state.
 */
package com.welsavex.base;

import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a PaletteView.
 */
public class PaletteState extends View.BaseSavedState {
    public final int selection;
    public final int cellSize;
    public final boolean circle;
    public final int spanCount;
    public final int cellSpacing;

    public PaletteState(Parcelable superState, int selection, int cellSize, boolean circle, int spanCount, int cellSpacing) {
        // The parent state is kept so the View superclass can get back its own part.
        super(superState);
        this.selection = selection;
        this.cellSize = cellSize;
        this.circle = circle;
        this.spanCount = spanCount;
        this.cellSpacing = cellSpacing;
    }
}
