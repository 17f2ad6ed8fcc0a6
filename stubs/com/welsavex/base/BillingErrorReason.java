// Stands in for Play Billing's error reasons of its failure log.
package com.welsavex.base;

public enum BillingErrorReason {
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
    EXECUTE_ASYNC_TIMEOUT
}
