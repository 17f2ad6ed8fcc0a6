// Stands in for Play Billing's product details result, under the name the timeout path builds.
package com.welsavex.base;

import java.util.List;

public final class DetailsQueryResult extends BillingPayload {
    public DetailsQueryResult(List productDetails) {
        super(productDetails);
    }
}
