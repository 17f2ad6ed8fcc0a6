package com.welsavex.base;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A field for one Disposable, filled and emptied through DisposableHelper.
 */
public final class DisposableSlot extends AtomicReference<Disposable> {
}
