// Stands in for Play Billing's product details result (the list of ProductDetails).
package com.welsavex.base;

import java.util.List;

public class BillingPayload {
    public final List productDetails;

    public BillingPayload(List productDetails) {
        this.productDetails = productDetails;
    }
}
