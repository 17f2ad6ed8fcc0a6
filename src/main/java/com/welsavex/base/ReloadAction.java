package com.welsavex.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavex.texttoimage.activity.DownloadFontActivity;
import com.welsavex.texttoimage.model.DownloadFontItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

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
     * Runs on the io thread as the load starts, so the spinner is shown through the main scheduler
     * that delivers the load's result. The result is queued there after it, so the spinner is off
     * once the load ends, however fast it fails. (A post to the view would wait for it to be
     * attached and could run last.)
     */
    @Override
    public void accept(Object disposable) {
        MainThreadScheduler.INSTANCE.schedule(() -> activity.binding.swipeRefresh.setRefreshing(true), 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Gets the downloads on the main thread. Group GROUP_TTF is a font file, GROUP_TTF_SUBSET its
     * preview subset.
     */
    @Override
    public void call(Object downloads) {
        for (Object download : (List) downloads) {
            int group = ((DownloadInfo) download).group;
            if (group == DownloadFontItem.GROUP_TTF) {
                activity.updateDownloadTtf((Download) download);
            } else if (group == DownloadFontItem.GROUP_TTF_SUBSET) {
                activity.updateDownloadSubset((Download) download, true);
            }
        }
    }
}
