package com.welsavex.base;

/**
 * The body of an HTTP request.
 */
public abstract class RequestBody {
}
