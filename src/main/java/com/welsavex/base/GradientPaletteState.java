package com.welsavex.base;

import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;

/**
 * Saved state of a GradientPaletteView: the palette fields plus the orientation ordinal (-1 for
 * none).
 */
public class GradientPaletteState extends PaletteState {
    public final int orientation;

    public GradientPaletteState(Parcelable superState, int selection, int cellSize, boolean circle, int spanCount, int cellSpacing, GradientDrawable.Orientation orientation) {
        super(superState, selection, cellSize, circle, spanCount, cellSpacing);
        this.orientation = orientation == null ? -1 : orientation.ordinal();
    }
}
