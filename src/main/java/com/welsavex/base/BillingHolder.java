package com.welsavex.base;

/**
 * The one billing manager of the app, shared by every screen.
 */
public final class BillingHolder {
    public static final BillingHelper instance = new BillingHelper(0);
}
