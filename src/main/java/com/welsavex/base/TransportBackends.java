package com.welsavex.base;

/**
 * The event transport's registry of upload backends.
 */
public interface TransportBackends {
}
