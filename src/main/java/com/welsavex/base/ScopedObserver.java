package com.welsavex.base;

/**
 * Passes signals to delegate until the scope ends; then the upstream is disposed and a late
 * result is dropped. A single value reaches a SourceObserver delegate as onSuccess, any other
 * Observer as onNext then onComplete.
 */
public class ScopedObserver extends DisposableSlot implements SourceObserver {
    public final Scope scope;
    public final Observer delegate;

    public ScopedObserver(Scope scope, Observer delegate) {
        this.scope = scope;
        this.delegate = delegate;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            scope.add(this);
            delegate.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        if (finish()) {
            if (delegate instanceof SourceObserver) {
                ((SourceObserver) delegate).onSuccess(value);
            } else {
                delegate.onNext(value);
                delegate.onComplete();
            }
        }
    }

    @Override
    public final void onNext(Object value) {
        if (!isDisposed()) {
            delegate.onNext(value);
        }
    }

    @Override
    public final void onComplete() {
        if (finish()) {
            delegate.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (finish()) {
            delegate.onError(error);
        }
    }

    /**
     * Marks this observer done; false if it was disposed before.
     */
    public final boolean finish() {
        Disposable current = get();
        return current != DisposableHelper.DISPOSED && compareAndSet(current, DisposableHelper.DISPOSED);
    }
}
