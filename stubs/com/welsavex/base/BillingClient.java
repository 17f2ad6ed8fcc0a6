// Stands in for the Play Billing client: it answers unpaid; only a test's own call records a purchase.
package com.welsavex.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * No payment can be made here: the client holds no purchases and every purchase flow ends unpaid.
 * Only recordTestPurchase, which tests call, adds a purchase.
 */
public class BillingClient implements BillingConnection {
    public final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    public final BillingHelper listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean ready;

    public BillingClient(ErrorReporter pendingPurchases, Context context, BillingClientBuilder builder) {
        this(pendingPurchases, context, null, builder);
    }

    public BillingClient(ErrorReporter pendingPurchases, Context context, BillingHelper listener, BillingClientBuilder builder) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once and reports the setup result. */
    public void connect(BillingHelper helper) {
        ready = true;
        helper.queryPurchaseHistory(BillingResults.OK);
    }

    @Override
    public void close() {
        ready = false;
    }

    /**
     * Runs the call on the executor. A call still running after the timeout is cancelled and
     * onTimeout runs. Null when the executor refuses the call.
     */
    public static Future executeAsync(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future;
        try {
            future = executor.submit(callable);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BillingEvent timeoutResult() {
        return BillingResults.TIMEOUT;
    }

    public void logFailure(BillingErrorReason reason, int requestType, BillingEvent result) {
        DebugLogger.log(reason, requestType, result.code);
    }

    public void logError(BillingErrorReason reason, int requestType, BillingEvent result) {
        logFailure(reason, requestType, result);
    }

    /** Every product asked for is known: its details are the entry itself. */
    public void queryProductDetails(ProductDetailsQuery query, BillingHelper helper) {
        helper.queryProductDetails(BillingResults.OK, new DetailsQueryResult(query.productList));
    }

    /** No payment service is here: the flow ends unpaid, with billing unavailable. */
    public void launchBillingFlow(ProductEntry product) {
        listener.onPurchasesUpdated(BillingResults.BILLING_UNAVAILABLE, null);
    }

    public List queryPurchases(String productType) {
        return new ArrayList(purchases);
    }

    public void acknowledge(AcknowledgeParams params, BillingHelper helper) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(params.token)) {
                purchases.set(i, purchase(params.token, true));
            }
        }
        helper.queryPurchases(BillingResults.OK);
    }

    /** Test hook: records a bought, unacknowledged productId and reports it as a new purchase. */
    public void recordTestPurchase(String productId) {
        Purchase purchase = purchase(productId, false);
        purchases.add(purchase);
        ArrayList updated = new ArrayList();
        updated.add(purchase);
        listener.onPurchasesUpdated(BillingResults.OK, updated);
    }

    /** A purchased item whose token is its product id. */
    public static Purchase purchase(String productId, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject().put("productId", productId).put("purchaseState", 0)
                    .put("acknowledged", acknowledged).put("purchaseToken", productId).toString(), "");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
