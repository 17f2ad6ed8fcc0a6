package com.welsavex.base;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A field for one Disposable, filled and emptied through DisposableHelper. Disposing the slot
 * disposes what it holds; the observers and tasks that hold their upstream handle extend it.
 */
public class DisposableSlot extends AtomicReference<Disposable> implements Disposable {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
