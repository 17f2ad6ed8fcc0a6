/*
 * Offers only a Context constructor, so it is built in code, not inflated from XML.
 */
package com.welsavex.base;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of a list.
 */
public final class SwipeRefresh extends SwipeRefreshLayout {
    public SwipeRefresh(Context context) {
        super(context);
    }
}
