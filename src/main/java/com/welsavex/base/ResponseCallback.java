package com.welsavex.base;

import java.io.IOException;

/**
 * Hears how an HTTP call ended.
 */
public interface ResponseCallback {
    void onResponseReceived(Response response);

    void onFailure(IOException e);
}
