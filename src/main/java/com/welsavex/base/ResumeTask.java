package com.welsavex.base;

import com.welsavex.texttoimage.activity.InputActivity;

/**
 * Kind 1: each tick while the input screen is resumed saves its text to the archive, the way
 * leaving the screen does.
 */
public final class ResumeTask extends BaseObserver {
    public final InputActivity activity;

    public ResumeTask(InputActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object tick) {
        new IndexedSingle(3, new SaveTextTask(TextStore.INSTANCE, activity.getText()))
                .subscribeOnScheduler(BackgroundSchedulers.BACKGROUND).subscribeObserver(new LogConsumer(1));
    }
}
