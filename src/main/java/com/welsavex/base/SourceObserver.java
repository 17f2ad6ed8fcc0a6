package com.welsavex.base;

/**
 * The observer every source delivers to. A single value arrives through onSuccess; a stream
 * sends onNext for each value and then onComplete.
 */
public interface SourceObserver extends StreamObserver, MaybeObserver {
}
