package com.welsavex.base;

/**
 * Hears how an HttpCall ended.
 */
public interface HttpCallback {
    void onResponse(HttpCall call, Object response);

    void onFailure(HttpCall call, Throwable error);
}
