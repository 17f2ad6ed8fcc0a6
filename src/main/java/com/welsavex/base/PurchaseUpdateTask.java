/*
 * Applies a billing result to the pro-unlock state and notifies listener lists held by
 * BillingHelper. The kind chosen at construction picks the path: 0 checks a list of owned
 * purchases and calls ProductListener callbacks from holder.body, and any other value handles a
 * purchase update, acknowledging an unacknowledged pro purchase through the BillingClient in
 * holder.url and calling PurchaseListener callbacks from holder.method. On code 0, both paths
 * write Settings.proUnlocked and the "updated_time" entry of the "txt2img_wb" preferences before
 * notifying listeners.
 */
package com.welsavex.base;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseUpdateTask implements Runnable {
    /**
     * 0 selects the owned-purchase branch of run; every other value selects the purchase-update
     * branch.
     */
    public final int kind;
    public final BillingHelper holder;
    public final BillingEvent event;
    /**
     * Purchase objects from billing; may be null, which both paths treat as owning nothing.
     */
    public final List purchases;

    public PurchaseUpdateTask(BillingHelper holder, BillingEvent event, List purchases, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.event = event;
        this.purchases = purchases;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Stored under "updated_time" when the pro product is owned; null is stored instead when
        // it is not.
        String s = "none";
        List purchases = this.purchases;
        BillingEvent event = this.event;
        BillingHelper holder = this.holder;
        // Only the update path reads z; it ends false unless the labeled block is left early by a
        // match.
        boolean z = true;
        switch (kind) {
            case 0: {
                ArrayList productListeners = (ArrayList) holder.body;
                int code = event.code;
                boolean hasPurchase = false;
                Object[] args = {code, purchases};
                DebugLogger logger = LogConfig.logger;
                logger.getClass();
                DebugLogger.log(args);
                // Any nonzero code skips the scan and revokes all product listeners, leaving
                // Settings.proUnlocked and the preference as they were.
                if (code != 0) {
                    Object[] args1 = new Object[0];
                    logger.getClass();
                    DebugLogger.log(args1);
                    int size = productListeners.size();
                    int i = 0;
                    while (i < size) {
                        Object o = productListeners.get(i);
                        i++;
                        ProductListener listener = (ProductListener) o;
                        listener.onPurchaseRevoked();
                    }
                } else {
                    if (purchases != null) {
                        // The break below exits only this purchase's SKU loop, so later purchases
                        // are still scanned, but hasPurchase never goes back to false. Purchase
                        // state is not checked on this path. Example: SKUs [x,
                        // unlock_lifetime_pro] set it true at the second entry.
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            ArrayList products = purchase.getSkus();
                            int size = products.size();
                            int i = 0;
                            while (i < size) {
                                Object o = products.get(i);
                                i++;
                                if ("unlock_lifetime_pro".equals((String) o)) {
                                    hasPurchase = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        Object[] args1 = new Object[0];
                        logger.getClass();
                        DebugLogger.log(args1);
                    }
                    // Written before the listeners run, so callbacks that read it see the new
                    // value.
                    Settings.proUnlocked = hasPurchase;
                    String s1 = !hasPurchase ? null : s;
                    PrefsProvider.get("txt2img_wb").prefs.edit().putString("updated_time", s1).apply();
                    if (hasPurchase) {
                        int size = productListeners.size();
                        int i = 0;
                        while (i < size) {
                            Object o = productListeners.get(i);
                            i++;
                            ProductListener listener = (ProductListener) o;
                            listener.onPurchaseRestored();
                        }
                    } else {
                        int size = productListeners.size();
                        int i = 0;
                        while (i < size) {
                            Object o = productListeners.get(i);
                            i++;
                            ProductListener listener = (ProductListener) o;
                            listener.onPurchaseRevoked();
                        }
                    }
                }
                break;
            }
            default: {
                // This path notifies the PurchaseListener list in holder.method, not the product
                // listeners.
                ArrayList purchaseListeners = (ArrayList) holder.method;
                int code = event.code;
                Object[] args = {code, purchases};
                LogConfig.logger.getClass();
                DebugLogger.log(args);
                if (code == 0) {
                    found: {
                        // A null or empty list skips straight to z = false, which revokes.
                        if (purchases != null && !purchases.isEmpty()) {
                            for (Purchase purchase : (List<Purchase>) purchases) {
                                Object[] args1 = {purchase.getPurchaseState(), purchase};
                                DebugLogger logger = LogConfig.logger;
                                logger.getClass();
                                DebugLogger.log(args1);
                                // Pending purchases are skipped, so a pro purchase that is only
                                // pending neither grants nor is acknowledged.
                                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                                    ArrayList products = purchase.getSkus();
                                    Object[] args2 = {TextUtils.join(",", products)};
                                    logger.getClass();
                                    DebugLogger.log(args2);
                                    int size = products.size();
                                    int i = 0;
                                    while (i < size) {
                                        Object o = products.get(i);
                                        i++;
                                        // Only the first non-pending purchase carrying the pro SKU
                                        // is handled; break found leaves both loops and skips z =
                                        // false. Example: [pending pro, purchased pro] skips the
                                        // first and grants on the second.
                                        if ("unlock_lifetime_pro".equals((String) o)) {
                                            Object[] args3 = {purchase.isAcknowledged()};
                                            LogConfig.logger.getClass();
                                            DebugLogger.log(args3);
                                            // An unacknowledged pro purchase is acknowledged
                                            // through the BillingClient in holder.url, with holder
                                            // passed as the result listener.
                                            if (!purchase.isAcknowledged()) {
                                                BillingClient acknowledger = (BillingClient) holder.url;
                                                String s1 = purchase.getPurchaseToken();
                                                // A null token throws IllegalArgumentException out
                                                // of run before any state is written or any listener
                                                // is called.
                                                if (s1 == null) {
                                                    throw new IllegalArgumentException("Purchase token must be set");
                                                }
                                                AcknowledgeParams params = new AcknowledgeParams(0);
                                                params.token = s1;
                                                acknowledger.acknowledge(params, holder);
                                            }
                                            z = true;
                                            break found;
                                        }
                                    }
                                }
                            }
                        }
                        z = false;
                    }
                    Settings.proUnlocked = z;
                    String s2 = z ? s : null;
                    PrefsProvider.get("txt2img_wb").prefs.edit().putString("updated_time", s2).apply();
                    if (z) {
                        int size = purchaseListeners.size();
                        int i = 0;
                        while (i < size) {
                            Object o = purchaseListeners.get(i);
                            i++;
                            PurchaseListener listener = (PurchaseListener) o;
                            listener.onPurchaseGranted();
                        }
                    } else {
                        int size = purchaseListeners.size();
                        int i = 0;
                        while (i < size) {
                            Object o = purchaseListeners.get(i);
                            i++;
                            PurchaseListener listener = (PurchaseListener) o;
                            listener.onPurchaseRevoked();
                        }
                    }
                } else if (code == 1) {
                    int size = purchaseListeners.size();
                    int i = 0;
                    while (i < size) {
                        Object o = purchaseListeners.get(i);
                        i++;
                        PurchaseListener listener = (PurchaseListener) o;
                        listener.getClass();
                    }
                    Object[] args2 = new Object[0];
                    LogConfig.logger.getClass();
                    DebugLogger.log(args2);
                } else {
                    int size = purchaseListeners.size();
                    int i = 0;
                    while (i < size) {
                        Object o = purchaseListeners.get(i);
                        i++;
                        PurchaseListener listener = (PurchaseListener) o;
                        listener.onPurchaseCanceled();
                    }
                    Object[] args2 = new Object[0];
                    LogConfig.logger.getClass();
                    DebugLogger.log(args2);
                }
                break;
            }
        }
    }
}
