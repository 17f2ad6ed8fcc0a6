/*
 * Reports a billing call that timed out. run() logs EXECUTE_ASYNC_TIMEOUT with a code chosen by
 * taskType, then delivers a TIMEOUT result with empty data to the matching callback method.
 */
package com.welsavex.base;

/** Reports an async execution timeout to the callback for the request kind given by the task type. */
public final class TimeoutRunnable implements Runnable {
    public final int taskType;
    public final BillingClient owner;
    public final BillingHelper callback;

    public TimeoutRunnable(BillingClient owner, BillingHelper callback, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 0 reports purchases and 1 reports product details. Any other value reports SKU details,
        // each with its own logged code: 3, 7 or 9.
        switch (taskType) {
            case 0:
                owner.logError(BillingErrorReason.EXECUTE_ASYNC_TIMEOUT, 3, BillingResults.TIMEOUT);
                callback.queryPurchases(BillingResults.TIMEOUT);
                break;
            case 1:
                owner.logError(BillingErrorReason.EXECUTE_ASYNC_TIMEOUT, 7, BillingResults.TIMEOUT);
                // The empty list is wrapped in a DetailsQueryResult, so the callback receives a
                // non-null empty result.
                callback.queryProductDetails(
                        BillingResults.TIMEOUT,
                        new DetailsQueryResult(ImmutableItems.EMPTY));
                break;
            default:
                owner.logError(BillingErrorReason.EXECUTE_ASYNC_TIMEOUT, 9, BillingResults.TIMEOUT);
                callback.querySkuDetails(BillingResults.TIMEOUT, ImmutableItems.EMPTY);
                break;
        }
    }
}
