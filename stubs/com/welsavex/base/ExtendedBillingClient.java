// Stands in for Play Billing's extended client; it is the plain stand-in client.
package com.welsavex.base;

import android.content.Context;

public final class ExtendedBillingClient extends BillingClient {
    public ExtendedBillingClient(ErrorReporter pendingPurchases, Context context, BillingClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }

    public ExtendedBillingClient(ErrorReporter pendingPurchases, Context context, BillingHelper listener, BillingClientBuilder builder) {
        super(pendingPurchases, context, listener, builder);
    }
}
