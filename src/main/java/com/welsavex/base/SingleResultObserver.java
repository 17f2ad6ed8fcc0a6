package com.welsavex.base;

/**
 * Receives one value or one error.
 */
public interface SingleResultObserver {

    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
