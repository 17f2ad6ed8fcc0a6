/*
 * Callback interface with one method per lifecycle stage, from onCreate through onDestroy, each
 * receiving the LifecycleProvider whose event it is.
 */
package com.welsavex.base;

/**
 * Hears each lifecycle event of a LifecycleProvider.
 */
public interface LifecycleObserver {
    void onCreate(LifecycleProvider provider);

    void onStart(LifecycleProvider provider);

    void onResume(LifecycleProvider provider);

    void onPause(LifecycleProvider provider);

    void onStop(LifecycleProvider provider);

    void onDestroy(LifecycleProvider provider);
}
