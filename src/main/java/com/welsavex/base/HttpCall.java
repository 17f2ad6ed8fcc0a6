package com.welsavex.base;

/**
 * An HTTP call that runs once; clone gives a fresh one.
 */
public interface HttpCall {
    void enqueue(HttpCallback callback);

    void cancel();

    HttpRequest request();

    boolean isExecuted();

    HttpCall clone();
}
