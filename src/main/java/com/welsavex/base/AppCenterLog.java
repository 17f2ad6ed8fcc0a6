package com.welsavex.base;

/**
 * HTTP method rules.
 */
public final class AppCenterLog {
    /** GET and HEAD carry no request body. */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
