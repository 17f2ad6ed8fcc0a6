// Stands in for Play Billing's BillingClient.Builder.
package com.welsavex.base;

import android.content.Context;

public final class BillingClientBuilder {
    public Object pendingPurchases;
    public Object listener;

    public BillingClientBuilder(Context context) {
    }

    /** The stand-in has no extended client. */
    public boolean usesExtendedClient() {
        return false;
    }
}
