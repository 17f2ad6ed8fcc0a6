package com.welsavex.base;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Holds the running application, set by BaseApp.onCreate, for code that has no context of its
 * own. It is also the base of the app's Glide module.
 */
public class App extends AppGlideModule {
    public static Application application;

    public static Context getContext() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Application get() {
        return application;
    }

    public static int getScreenWidth() {
        return application.getResources().getDisplayMetrics().widthPixels;
    }
}
