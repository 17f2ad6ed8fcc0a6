// Stands in for Play Billing's BillingClient as its holder closes it.
package com.welsavex.base;

public interface BillingConnection {
    /** Ends the connection to the billing service. */
    void close();
}
