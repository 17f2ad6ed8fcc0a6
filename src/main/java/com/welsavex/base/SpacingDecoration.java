/*
 * Adds gaps around the items of a horizontal list, using three pixel sizes fixed at construction.
 * Every item gets a left gap, and the last item also gets a right gap.
 */
package com.welsavex.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing: space between items, before the first and after the last.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int between;
    public final int start;
    public final int end;

    public SpacingDecoration(int between, int start, int end) {
        this.between = between;
        this.start = start;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets start and every later item gets between, so each gap between items sits
        // on a left side. A view with no adapter position (-1) also gets between.
        outRect.left = position == 0 ? start : between;
        // Only position count - 1 gets end. With a count of 5, only position 4 gets a right gap.
        outRect.right = position == state.getItemCount() - 1 ? end : 0;
    }
}
