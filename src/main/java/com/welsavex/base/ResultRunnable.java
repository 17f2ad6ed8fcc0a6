package com.welsavex.base;

import java.util.List;

/**
 * The product details answer (kind 4): when the pro product is found, its purchase flow starts.
 */
public final class ResultRunnable implements Runnable {
    public final BillingHelper helper;
    public final BillingEvent event;
    public final BillingPayload payload;

    public ResultRunnable(BillingHelper helper, BillingEvent event, BillingPayload payload, int kind) {
        this.helper = helper;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public void run() {
        List details = payload.productDetails;
        DebugLogger.log(event.code, details);
        if (event.code == 0 && !details.isEmpty()) {
            ((BillingClient) helper.url).launchBillingFlow((ProductEntry) details.get(0));
        }
    }
}
