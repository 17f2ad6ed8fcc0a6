/*
 * A MultiTypeAdapter that can start empty or with a given item list. refresh redraws all rows
 * after that list has changed.
 */
package com.welsavex.base;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * MultiType's adapter.
 */
public class ArchiveAdapter extends MultiTypeAdapter {

    public ArchiveAdapter() {
    }

    public ArchiveAdapter(List items) {
        super(items);
    }

    /** Rebinds every row. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
