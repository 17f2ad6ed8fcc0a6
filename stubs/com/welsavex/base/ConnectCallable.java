// Stands in for Play Billing's owned-purchases query (queryPurchasesAsync "inapp").
package com.welsavex.base;

import java.util.concurrent.Callable;

public final class ConnectCallable implements Callable {
    public final BillingClient client;
    public final BillingHelper helper;

    public ConnectCallable(BillingClient client, BillingHelper helper) {
        this.client = client;
        this.helper = helper;
    }

    @Override
    public Object call() {
        // This always answers OK with the recorded purchases. Play Billing asks the Play service
        // instead, and its query can fail.
        helper.querySkuDetails(BillingResults.OK, client.queryPurchases("inapp"));
        return null;
    }
}
