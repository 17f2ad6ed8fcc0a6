/*
 * Adapts one upstream source to one of three downstream observer types, chosen by constructor.
 * Mode 0 forwards next, completion and error to its StreamObserver and disposes a companion slot
 * together with itself. Mode 1 keeps the upstream disposable in a separate reference and forwards
 * success, completion and error to its MaybeObserver. Mode 2 passes each success through the
 * mapper, subscribes to the resulting ValueSource unless disposed, and sends mapper failures to
 * its SingleResultObserver as errors.
 */
package com.welsavex.base;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serving three roles chosen by switchId. Mode 0 wraps a StreamObserver. Mode 1 wraps a
 * MaybeObserver. Mode 2 wraps a SingleResultObserver plus a mapper. The inherited reference holds
 * this observer's own upstream disposable in modes 0 and 2.
 */
public final class FlatMapObserver extends AtomicReference implements SourceObserver, Disposable {
    public final int switchId;
    // Mode 0: slot disposed together with this observer; modes 1 and 2: downstream observer
    public final Object source;

    // Mode 0: downstream observer; mode 1: upstream reference; mode 2: mapper
    public final Object upstream;

    public FlatMapObserver(StreamObserver upstream) {
        super();
        this.switchId = 0;
        this.upstream = upstream;
        this.source = new DisposableSlot();
    }

    public FlatMapObserver(MaybeObserver source) {
        super();
        this.switchId = 1;
        this.source = source;
        this.upstream = new AtomicReference();
    }

    public FlatMapObserver(SingleResultObserver observer, Mapper mapper) {
        super();
        this.switchId = 2;
        this.source = observer;
        this.upstream = mapper;
    }

    @Override
    public final void dispose() {
        switch (switchId) {
            case 0:
                DisposableReferences.dispose(this);
                DisposableReferences.dispose((DisposableSlot) source);
                break;
            case 1:
                DisposableReferences.dispose((AtomicReference) upstream);
                DisposableReferences.dispose(this);
                break;
            default:
                DisposableReferences.dispose(this);
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        // Every mode reads the inherited reference; in mode 1 onSubscribe never writes it, so only
        // dispose acts on it there.
        return DisposableReferences.isDisposed((Disposable) get());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (switchId) {
            case 0:
                // Mode 0 stores the upstream disposable without signalling downstream.
                DisposableReferences.setOnce(this, disposable);
                break;
            case 1:
                DisposableReferences.setOnce((AtomicReference) upstream, disposable);
                break;
            default:
                // Downstream receives this observer as its disposable only when setOnce returns
                // true, so a repeated onSubscribe is not passed on.
                if (DisposableReferences.setOnce(this, disposable)) {
                    ((SingleResultObserver) source).onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public void onNext(Object value) {
        switch (switchId) {
            case 0:
                ((StreamObserver) upstream).onNext(value);
                break;
            default:
                SingleResultObserver source = (SingleResultObserver) this.source;
                ValueSource next;
                try {
                    // The mapper turns the value into the next source; a throwing mapper ends this
                    // value's path with onError and no subscription.
                    next = (ValueSource) ((Mapper) upstream).apply(value);
                } catch (Throwable e) {
                    // CheckUtils.throwIfFatal sees the error before it is passed to downstream's
                    // onError.
                    CheckUtils.throwIfFatal(e);
                    source.onError(e);
                    return;
                }
                // Subscribes only while the inherited reference is not disposed; a dispose during
                // the mapper call drops the result with no signal to downstream.
                if (!DisposableReferences.isDisposed((Disposable) get())) {
                    next.subscribe(new ArchiveViewModel(this, 25, source));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        // In mode 2 a success takes the same mapping path as onNext; other modes hand it to the
        // MaybeObserver.
        if (switchId == 2) {
            onNext(value);
            return;
        }
        ((MaybeObserver) source).onSuccess(value);
    }

    @Override
    public void onComplete() {
        switch (switchId) {
            case 0:
                ((StreamObserver) upstream).onComplete();
                break;
            default:
                ((MaybeObserver) source).onComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (switchId) {
            case 0:
                ((StreamObserver) upstream).onError(e);
                break;
            case 1:
                ((MaybeObserver) source).onError(e);
                break;
            default:
                ((SingleResultObserver) source).onError(e);
        }
    }
}
