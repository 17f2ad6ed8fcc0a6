package com.welsavex.base;

import com.welsavex.texttoimage.activity.DownloadFontActivity;

import java.util.List;

/**
 * Kind 0: receives the font list on the main thread. The list is shown and pull-to-refresh turned
 * off; after an error the user can pull again.
 */
public final class FontCallback extends BaseObserver {
    public final DownloadFontActivity activity;

    public FontCallback(DownloadFontActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object list) {
        activity.state.items.addAll((List) list);
        activity.state.adapter.notifyDataSetChanged();
        activity.binding.swipeRefresh.setRefreshing(false);
        activity.binding.swipeRefresh.setEnabled(false);
    }

    @Override
    public void onError(Throwable error) {
        activity.binding.swipeRefresh.setRefreshing(false);
    }
}
