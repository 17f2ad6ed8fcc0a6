package com.welsavex.base;

import com.welsavex.texttoimage.manager.FontResManager;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Start-up work run off the main thread. Kind 4 starts the download manager and registers the
 * font manager's listener, which stores each finished font download.
 */
public final class BackgroundTask implements Callable {
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object call() {
        FontResManager fontResManager = (FontResManager) target;
        FetchHolder.INSTANCE.fetchManager.addListener(fontResManager.observer);
        return Unit.INSTANCE;
    }
}
