/*
 * Builds the archive screen's view tree in code. A vertical layout holds the AppBar on top and a
 * frame filling the rest, and the frame holds the swipe-refresh list with the no-data text centred
 * over it. The activity reaches each part through the public fields and toggles the empty text
 * with setNoDataViewVisibility.
 */
package com.welsavex.base;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavex.texttoimage.activity.ArchiveActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Root of the archive screen: the top bar over the list of saved texts, which shows a refresh
 * indicator while loading and a no-data text when empty.
 */
public final class ArchiveView extends LinearLayout {
    public final AppBar appBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView noDataView;

    public ArchiveView(ArchiveActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(-1513240);
        appBar = new AppBar(activity);
        addView(appBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(activity);
        // Height 0 with weight 1 lets the frame take all the height left below the app bar.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        refreshLayout = new SwipeRefreshLayout(activity);
        content.addView(refreshLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Rows may scroll through the list's padding, so bottom padding set on the list leaves
        // room after the last row instead of cutting rows off while scrolling.
        recyclerView.setClipToPadding(false);
        // The list is the refresh layout's only child, which SwipeRefreshLayout uses as the view
        // whose scrolling decides when a pull starts a refresh.
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        noDataView = new TextView(activity);
        noDataView.setText(R.string.no_data);
        // Starts hidden and shows only when setNoDataViewVisibility(true) is called.
        noDataView.setVisibility(GONE);
        // Added after the refresh layout, so the FrameLayout draws it on top of the list.
        content.addView(noDataView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setNoDataViewVisibility(boolean visible) {
        noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
