package com.welsavex.base;

/**
 * An HTTP response: status code, status message and body.
 */
public final class Response {
    public final int code;
    public final String message;
    public final ResponseBody body;

    public Response(int code, String message, ResponseBody body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    /** A 2xx status. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
