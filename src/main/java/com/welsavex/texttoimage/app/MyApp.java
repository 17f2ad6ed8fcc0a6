/*
 * Application startup: each process that runs it starts the Analytics and Crashes services through
 * a shared starter. Only the main process also builds a background task around the font resource
 * manager held in AppGlobals. That task is subscribed on the io thread pool with a SilentObserver.
 */
package com.welsavex.texttoimage.app;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.welsavex.base.App;
import com.welsavex.base.AppCenterStarter;
import com.welsavex.base.AppGlobals;
import com.welsavex.base.BackgroundTask;
import com.welsavex.base.BaseObserver;
import com.welsavex.base.SilentObserver;
import com.welsavex.base.TaskChain;
import com.welsavex.base.ThreadPools;
import com.welsavex.base.app.BaseApp;
import com.welsavex.texttoimage.manager.FontResManager;

public class MyApp extends BaseApp {
    @Override
    public final void onCreate() {
        super.onCreate();
        Class[] services = {Analytics.class, Crashes.class};
        AppCenterStarter starter = AppCenterStarter.getInstance();
        // Locking on the starter singleton serializes this start call with any other code that
        // synchronizes on the same object.
        synchronized (starter) {
            starter.start(this, services);
        }
        String packageName = App.getContext().getPackageName();
        // Only in the main process.
        if (packageName.equals(BaseObserver.getProcessName())) {
            FontResManager fontResManager = AppGlobals.instance;
            BackgroundTask task = new BackgroundTask(4, fontResManager);
            new TaskChain(3, task).subscribeOn(ThreadPools.io).subscribe(new SilentObserver());
        }
    }
}
