package com.welsavex.base;

/**
 * Hears the outcome of a purchase (PurchaseUpdateTask kind 1).
 */
public interface PurchaseListener {
    /** The pro product is bought and the purchase stands. */
    void onPurchaseGranted();

    /** The purchase update holds no valid pro purchase. */
    void onPurchaseRevoked();

    /** The purchase ended without payment. */
    void onPurchaseCanceled();
}
