package com.welsavex.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavex.texttoimage.activity.DownloadFontActivity;

import java.util.List;

/**
 * The font download screen's reload: pull-to-refresh loads the fonts, the start of a load shows
 * the spinner, and the known downloads are copied into their rows.
 */
public final class ReloadAction implements SwipeRefreshLayout.OnRefreshListener, Callback, Func {
    public final DownloadFontActivity activity;

    public ReloadAction(DownloadFontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFonts();
    }

    /**
     * Runs on the io thread as the load starts, so the spinner is shown from the main thread.
     */
    @Override
    public void accept(Object disposable) {
        activity.binding.post(() -> activity.binding.swipeRefresh.setRefreshing(true));
    }

    /**
     * Gets the downloads on the main thread. Status 1 is a font file, 2 its preview subset.
     */
    @Override
    public void call(Object downloads) {
        for (Object download : (List) downloads) {
            int status = ((DownloadInfo) download).status;
            if (status == 1) {
                activity.updateDownloadTtf((Download) download);
            } else if (status == 2) {
                activity.updateDownloadSubset((Download) download, true);
            }
        }
    }
}
