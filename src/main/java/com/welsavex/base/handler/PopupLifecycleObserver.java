/*
 * Lifecycle observer in which onCreate, onResume, onPause, onStart and onStop have empty bodies,
 * so only onDestroy acts on the provider's lifecycle. The class is final and package-private, so
 * nothing outside this package can extend or reference it.
 */
package com.welsavex.base.handler;

import com.welsavex.base.LifecycleObserver;
import com.welsavex.base.LifecycleProvider;

/**
 * Only onDestroy has a body; the other lifecycle callbacks ignore their events.
 */
final class PopupLifecycleObserver implements LifecycleObserver {
    @Override
    public final void onCreate(LifecycleProvider provider) {
    }

    @Override
    public final void onResume(LifecycleProvider provider) {
    }

    @Override
    public final void onPause(LifecycleProvider provider) {
    }

    @Override
    public final void onDestroy(LifecycleProvider provider) {
        throw null;
    }

    @Override
    public final void onStart(LifecycleProvider provider) {
    }

    @Override
    public final void onStop(LifecycleProvider provider) {
    }
}
