package com.welsavex.base;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's one download manager. Its work runs on the "fetch" thread and events reach the
 * listeners on the main thread.
 */
public final class FetchHolder {
    public static final FetchHolder INSTANCE = new FetchHolder();
    public final FetchManager fetchManager;

    private FetchHolder() {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        FetchHandler fetchHandler = new FetchHandler(uiHandler);
        fetchManager = new FetchManager(new FetchConfiguration(), new Dispatcher("fetch"), uiHandler, fetchHandler,
                new AcknowledgeParams(1), fetchHandler, new FetchOptions());
    }
}
