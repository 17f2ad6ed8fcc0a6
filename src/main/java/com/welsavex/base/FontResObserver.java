package com.welsavex.base;

import com.welsavex.texttoimage.manager.FontResManager;

import java.util.concurrent.TimeUnit;

/**
 * The font manager's download listener: each finished download is stored as a font on the io
 * pool (MultiTask.run). Other events are not its concern.
 */
public final class FontResObserver implements FetchListener {
    public final FontResManager manager;

    public FontResObserver(int kind, FontResManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted(Download download) {
        ThreadPools.io.schedule(new MultiTask(this, 0, download), 0, TimeUnit.MILLISECONDS);
    }
}
