package com.welsavex.base;

/**
 * An http or https URL.
 */
public final class HttpUrl {
    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }
}
