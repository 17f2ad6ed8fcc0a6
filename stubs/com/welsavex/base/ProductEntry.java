// Stands in for Play Billing's QueryProductDetailsParams.Product: the app's one pro product.
package com.welsavex.base;

public final class ProductEntry {
    public final String productId = "unlock_lifetime_pro";
    public final String productType = "inapp";
}
