package com.welsavex.base;

import com.welsavex.texttoimage.activity.ExportActivity;

/**
 * Kind 0: the exported text is in the archive, so the export screen does not store it again.
 */
public final class ExportResultConsumer extends BaseObserver {
    public final ExportActivity activity;

    public ExportResultConsumer(ExportActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        activity.state.loading = false;
        activity.state.done = true;
    }
}
