package com.welsavex.base;

/**
 * Hears that a purchase waits for payment.
 */
public interface PurchaseStateListener {
    void onPurchasePending();
}
