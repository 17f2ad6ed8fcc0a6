package com.welsavex.base;

/**
 * Marks a screen that takes part in the billing flow.
 */
public interface BillingCallback {
}
