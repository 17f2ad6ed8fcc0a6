package com.welsavex.texttoimage.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welsavex.base.App;
import com.welsavex.base.AppGlobals;
import com.welsavex.base.FetchHolder;
import com.welsavex.base.FetchManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /** The start registers the font manager's listener with the download manager, off the main thread. */
    @Test
    public void startRegistersFontListener() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());
        FetchManager fetch = FetchHolder.INSTANCE.fetchManager;
        // The manager outlives one test, so the start is run again on a manager without the listener.
        fetch.fetchHandler.removeListener(AppGlobals.instance.observer);
        RuntimeEnvironment.getApplication().onCreate();
        for (int i = 0; i < 500 && !fetch.fetchHandler.listeners.contains(AppGlobals.instance.observer); i++) {
            Thread.sleep(10);
        }
        assertTrue(fetch.fetchHandler.listeners.contains(AppGlobals.instance.observer));
    }
}
