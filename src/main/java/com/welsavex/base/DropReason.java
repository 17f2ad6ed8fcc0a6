package com.welsavex.base;

/**
 * Why log events were dropped.
 */
public enum DropReason {
    INVALID_PAYLOD,
    MAX_RETRIES_REACHED
}
