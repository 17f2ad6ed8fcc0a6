package com.welsavex.base;

import java.util.Map;

/**
 * An HTTP request: URL, method, headers, an optional body and tags keyed by type.
 */
public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final HeaderList headers;
    public final RequestBody body;
    public final Map tags;

    public HttpRequest(HttpUrl url, String method, HeaderList headers, RequestBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }
}
