/*
 * Adds a 1px bottom gap under a row when the next row has the same kind, licence or
 * recommendation, letting the list background show through as a divider.
 */
package com.welsavex.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.about.License;
import com.drakeet.about.Recommendation;

import java.util.List;

/**
 * A 1px gap under a licence or recommendation row that another row of the same kind follows.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final ArchiveAdapter adapter;
    public final Class[] dividerClasses = {License.class, Recommendation.class};

    public DividerDecoration(ArchiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        List items = adapter.getItems();
        // This is -1 for a view that is not bound to an adapter position, and the check below then
        // gives it no gap.
        int position = parent.getChildAdapterPosition(view);
        boolean divider = false;
        for (Class dividerClass : dividerClasses) {
            // The last row never gets a gap. For items [License, License, Recommendation], only
            // position 0 gets 1px.
            if (position >= 0 && position + 1 < items.size()
                    && dividerClass.isInstance(items.get(position)) && dividerClass.isInstance(items.get(position + 1))) {
                divider = true;
            }
        }
        outRect.set(0, 0, 0, divider ? 1 : 0);
    }
}
