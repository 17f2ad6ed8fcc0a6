package com.welsavex.base;

/**
 * A batched log request: the log requests sent in one upload.
 */
public abstract class BatchedLogRequest {
}
