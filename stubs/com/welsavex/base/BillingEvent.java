// Stands in for Play Billing's BillingResult: the response code of a billing call.
package com.welsavex.base;

public final class BillingEvent {
    /** 0 OK, 1 user cancelled, 3 billing unavailable, -3 service timeout (BillingResponseCode). */
    public final int code;

    public BillingEvent(int code) {
        this.code = code;
    }
}
