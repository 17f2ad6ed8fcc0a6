/*
 * Checks the chain the screens use against a LifecycleOwner moved by hand. load runs a task on
 * SchedulerProvider.background, delivers on the main looper and scopes delivery to ON_DESTROY,
 * while a Recorder notes each value or error with the looper it arrived on. Because delivery is
 * asynchronous, the tests poll with idleUntil, which pumps the main looper, or use latches to
 * order the worker against lifecycle events. The last test binds a main-thread timer to ON_PAUSE
 * instead.
 */
package com.welsavex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules every screen's work rests on: background work, results on the main looper, errors to
 * onError, and disposal at the bound lifecycle event.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactiveCoreTest {

    /** Records what reaches it and on which looper. */
    static final class Recorder extends BaseObserver {
        /**
         * Volatile so a write from the delivering thread is visible to the polling test thread.
         */
        volatile Object value;
        volatile Throwable error;
        volatile Looper looper;

        @Override
        public void onNext(Object v) {
            value = v;
            looper = Looper.myLooper();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            looper = Looper.myLooper();
        }
    }

    /**
     * The test moves this owner through handleLifecycleEvent itself, so scope-ending events fire
     * exactly when a test sends them.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    Owner owner;

    @Before
    public void setUp() {
        owner = new Owner();
        // Starting at RESUMED lets the tests later send ON_PAUSE or ON_DESTROY and have the bound
        // scopes end.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /** Subscribes as MainActivity.loadText does: background work, result on main, bound to ON_DESTROY. */
    void load(Callable task, Recorder recorder) {
        RxSource parsed = new RxObservable(3, task).subscribeOn(SchedulerProvider.background)
                .observeOn(MainSchedulers.mainThread());
        ScopeHolder lifecycle = DisplayUtil.autoDispose(ArchiveViewModel.from(owner, LifecycleEvent.ON_DESTROY));
        parsed.subscribe(new ScopedObserver((LifecycleScope) lifecycle.scope, recorder));
    }

    static void idleUntil(Callable<Boolean> done) throws Exception {
        // Polls for up to five seconds, idling the main looper and sleeping 5 ms each round; on
        // timeout it returns quietly and the caller's assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void chainDeliversValueOnMainThread() throws Exception {
        // A one-element array lets the lambda record its thread, because a lambda cannot assign a
        // captured local.
        Thread[] worker = new Thread[1];
        Recorder recorder = new Recorder();
        load(() -> {
            worker[0] = Thread.currentThread();
            return "parsed";
        }, recorder);
        idleUntil(() -> recorder.value != null);
        assertEquals("parsed", recorder.value);
        assertSame(Looper.getMainLooper(), recorder.looper);
        // The task ran off the main thread, yet its result was delivered on the main looper.
        assertNotEquals(Looper.getMainLooper().getThread(), worker[0]);
    }

    @Test
    public void errorReachesOnError() throws Exception {
        Recorder recorder = new Recorder();
        load(() -> {
            throw new IOException("no file");
        }, recorder);
        idleUntil(() -> recorder.error != null);
        assertEquals("no file", recorder.error.getMessage());
        assertSame(Looper.getMainLooper(), recorder.looper);
        assertNull(recorder.value);
    }

    @Test
    public void disposalAtBoundEventDropsLateResult() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch finished = new CountDownLatch(1);
        Recorder recorder = new Recorder();
        load(() -> {
            release.await(5, TimeUnit.SECONDS);
            finished.countDown();
            return "late";
        }, recorder);
        // Destroy is sent while the worker is still blocked on release, so disposal comes before
        // the result exists.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        release.countDown();
        // The worker runs on after the disposal; its late result must not arrive.
        finished.await(1, TimeUnit.SECONDS);
        // The pause gives the worker time to post its result before the looper is drained.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recorder.value);
        assertNull(recorder.error);
    }

    /** As InputActivity.onResume: a main-thread timer bound to ON_PAUSE fires only while resumed. */
    @Test
    public void timerBoundToPauseStopsAtPause() {
        Recorder fired = new Recorder();
        Recorder dropped = new Recorder();
        ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(owner, LifecycleEvent.ON_PAUSE));
        // The 180 ms timer fires within the 200 ms idle and delivers 0L, because the owner stays
        // resumed.
        TimerSource.after(180L, MainThread.scheduler()).attach(new ScopedTimerObserver((Scope) holder.scope, fired));
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(0L, fired.value);
        holder = LifecycleScopes.bind(LifecycleProviders.forEvent(owner, LifecycleEvent.ON_PAUSE));
        TimerSource.after(180L, MainThread.scheduler()).attach(new ScopedTimerObserver((Scope) holder.scope, dropped));
        // Pausing before 180 ms have passed ends the second scope, so a full second of idling
        // delivers nothing.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(dropped.value);
    }
}
