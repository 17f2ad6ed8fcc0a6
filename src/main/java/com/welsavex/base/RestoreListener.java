package com.welsavex.base;

/**
 * Hears that a pro purchase made before was found again.
 */
public interface RestoreListener {
    void onPurchaseRestored();
}
