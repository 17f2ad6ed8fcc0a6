package com.welsavex.base.app;

import android.app.Application;

import com.welsavex.base.App;

/**
 * Base application: stores itself for App.getContext() before any subclass work.
 */
public class BaseApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        App.application = this;
    }
}
