package com.welsavex.base;

import com.welsavex.texttoimage.activity.MainActivity;

/**
 * Editor results by kind: 1 offers pro (the value passed the not-pro test).
 */
public final class MainConsumer extends BaseObserver {
    public final MainActivity activity;

    public MainConsumer(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        activity.showPickerDialog();
    }
}
