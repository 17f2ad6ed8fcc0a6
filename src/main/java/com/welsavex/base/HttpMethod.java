package com.welsavex.base;

/**
 * HTTP method rules.
 */
public final class HttpMethod {
    /** GET and HEAD carry no request body. */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
