// Stands in for Play Billing's shared BillingResult constants.
package com.welsavex.base;

public final class BillingResults {
    public static final BillingEvent OK = new BillingEvent(0);
    public static final BillingEvent BILLING_UNAVAILABLE = new BillingEvent(3);
    public static final BillingEvent TIMEOUT = new BillingEvent(-3);
}
