/*
 * Builds the font download screen in code as a vertical stack: an app bar, then a SwipeRefresh
 * that fills the rest of the height and holds the font list. The views are public fields for the
 * screen to wire up.
 */
package com.welsavex.base;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Root of the font download screen: the top bar over the pull-to-refresh list of fonts.
 */
public final class DownloadFontView extends LinearLayout {
    public final AppBar appBar;
    public final SwipeRefresh swipeRefresh;
    public final RecyclerView recyclerView;

    /**
     * The ActivityRef is passed as the Context of every child view.
     */
    public DownloadFontView(ActivityRef activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(-1513240);
        appBar = new AppBar(activity);
        addView(appBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipeRefresh = new SwipeRefresh(activity);
        // Zero height with weight 1 makes the refresh area take all the height below the app bar.
        addView(swipeRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Lets rows scroll into any padding set on the list.
        recyclerView.setClipToPadding(false);
        // The RecyclerView is the refresh container's child, so a pull at the top of the list
        // starts a refresh.
        swipeRefresh.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
