package com.welsavex.base;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers on a field holding a Disposable. DISPOSED marks a field whose work was stopped; anything
 * set into it afterwards is disposed at once.
 */
public class DisposableHelper {
    public static final Disposable DISPOSED = new EmptyDisposable();

    /**
     * Sets d if the field is empty. Otherwise d is disposed and false is returned.
     */
    public static boolean setOnce(AtomicReference field, Disposable d) {
        if (field.compareAndSet(null, d)) {
            return true;
        }
        d.dispose();
        if (field.get() != DISPOSED) {
            Errors.onError(new IllegalStateException("Disposable already set!"));
        }
        return false;
    }

    /**
     * Puts d in the field and disposes the one it held.
     */
    public static boolean set(AtomicReference field, Disposable d) {
        Disposable current = replaceActual(field, d);
        if (current != null && current != DISPOSED) {
            current.dispose();
        }
        return current != DISPOSED;
    }

    /**
     * Puts d in the field without disposing the one it held.
     */
    public static boolean replace(AtomicReference field, Disposable d) {
        return replaceActual(field, d) != DISPOSED;
    }

    public static Disposable replaceActual(AtomicReference field, Disposable d) {
        for (;;) {
            Disposable current = (Disposable) field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return DISPOSED;
            }
            if (field.compareAndSet(current, d)) {
                return current;
            }
        }
    }

    /**
     * Marks the field disposed and disposes what it held; false if it was disposed already.
     */
    public static boolean dispose(AtomicReference field) {
        Disposable current = (Disposable) field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }
}
