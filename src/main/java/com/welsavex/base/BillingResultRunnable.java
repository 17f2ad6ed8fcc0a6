package com.welsavex.base;

/**
 * The acknowledge answer: only logged, the purchase was already granted.
 */
public final class BillingResultRunnable implements Runnable {
    public final BillingEvent event;

    public BillingResultRunnable(BillingHelper helper, BillingEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        DebugLogger.log("acknowledged", event.code);
    }
}
