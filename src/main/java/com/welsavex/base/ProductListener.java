package com.welsavex.base;

/**
 * Hears the result of the owned-purchases refresh (PurchaseUpdateTask kind 0).
 */
public interface ProductListener extends RestoreListener {
    /** The refresh found no pro purchase, or failed. */
    void onPurchaseRevoked();
}
