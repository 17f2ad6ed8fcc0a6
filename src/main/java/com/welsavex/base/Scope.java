package com.welsavex.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Watches an owner's lifecycle and, when event arrives, disposes every subscription added to it.
 * Built and fed on the main thread.
 */
public class Scope implements LifecycleEventObserver {
    public final Lifecycle.Event event;
    public final ArrayList<Disposable> disposables = new ArrayList<>();
    public boolean ended;

    public Scope(LifecycleOwner owner, LifecycleEvent event) {
        this.event = Lifecycle.Event.valueOf(event.name());
        owner.getLifecycle().addObserver(this);
    }

    /**
     * Binds d to this scope; once the event has passed, d is disposed at once.
     */
    public final void add(Disposable d) {
        if (ended) {
            d.dispose();
        } else {
            disposables.add(d);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
        if (e == event) {
            ended = true;
            source.getLifecycle().removeObserver(this);
            for (Disposable d : disposables) {
                d.dispose();
            }
            disposables.clear();
        }
    }
}
