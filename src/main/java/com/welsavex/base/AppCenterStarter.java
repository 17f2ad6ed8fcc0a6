package com.welsavex.base;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;

/**
 * One starter per process for the App Center services. They are started without an app secret,
 * so the SDK keeps its logs on the device and contacts no server.
 */
public final class AppCenterStarter {
    private static AppCenterStarter instance;

    public static synchronized AppCenterStarter getInstance() {
        if (instance == null) {
            instance = new AppCenterStarter();
        }
        return instance;
    }

    public void start(Application application, Class[] services) {
        AppCenter.start(application, services);
    }
}
