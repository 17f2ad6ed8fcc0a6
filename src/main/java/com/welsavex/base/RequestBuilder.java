package com.welsavex.base;

import java.net.URI;

/**
 * Builds an HttpUrl from text, resolved against a base URL when one is given.
 */
public final class RequestBuilder {
    public String url;

    public void parse(HttpUrl base, String input) {
        url = base == null ? input : URI.create(base.url).resolve(input).toString();
    }

    public HttpUrl build() {
        return new HttpUrl(url);
    }
}
