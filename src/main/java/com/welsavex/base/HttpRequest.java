/*
 * Holds a request's URL, method name and header list as final fields, set once in the constructor
 * and read by whoever handles the request.
 */
package com.welsavex.base;

import java.util.Map;

/**
 * An HTTP request: URL, method and headers.
 */
public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final HeaderList headers;

    public HttpRequest(HttpUrl url, String method, HeaderList headers, RequestBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }
}
