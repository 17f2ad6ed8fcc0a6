/*
 * Multi-role holder whose five untyped fields are reused by unrelated roles, picked by the
 * constructor. With int 5 it is an HTTP request builder: setMethod, addHeader, putTag and
 * clearTags fill it and buildRequest snapshots it. Other int values make it a billing client
 * wrapper, whose query and purchase callbacks go to TaskRunner.run. The DownloadDatabase
 * constructor fills the fields with factories that get() combines into an EventScheduler. The
 * six-argument constructor just stores a download's url, file, key and extras. Every method casts
 * the fields to the types its own role expects, so a call outside the constructor's role can fail
 * with ClassCastException or NullPointerException.
 */
package com.welsavex.base;

import android.app.Application;
import android.net.Uri;

import com.tonyodev.fetch2.database.DownloadDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class BillingHelper implements ObjectFactory {
    /**
     * What each slot holds depends on the constructor: url may be a DownloadDatabase, a
     * BillingClient or a String, and method may be a DAO statement, a method name, an ArrayList or
     * a LinkedHashMap.
     */
    public Object headers;
    public Object method;
    public Object body;
    public Object tags;
    public Object url;

    /**
     * Fills all five slots with factories that get() later asks for objects; headers is a
     * FetchConverter built with 9.
     */
    public BillingHelper(DownloadDatabase downloadDatabase) {
        this.headers = new FetchConverter(9);
        this.url = downloadDatabase;
        this.method = new DaoStatement(this, downloadDatabase);
        this.body = new DaoUpdateStatement(downloadDatabase);
        this.tags = new DaoUpdateStatement(this, downloadDatabase);
        new DaoStatement(downloadDatabase);
    }

    /**
     * Value 5 sets up request-builder state (empty tag map, method GET, empty HeadersBuilder) and
     * leaves url and body null. Any other value builds three empty lists and a billing client
     * whose purchase listener is this object.
     */
    public BillingHelper(int i) {
        switch (i) {
            case 5:
                this.tags = new LinkedHashMap();
                this.method = "GET";
                this.headers = new HeadersBuilder(1);
                return;
            default:
                this.method = new ArrayList();
                this.headers = new ArrayList();
                this.body = new ArrayList();
                ErrorReporter pendingPurchases = new ErrorReporter(19);
                Application application = App.get();
                BillingClientBuilder builder = new BillingClientBuilder(application);
                builder.pendingPurchases = pendingPurchases;
                builder.listener = this;
                // The Application is checked first, so a missing context is reported before the
                // listener and pending-purchase checks.
                if (application == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                if (((BillingHelper) builder.listener) == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                } else if (((ErrorReporter) builder.pendingPurchases) == null) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                } else {
                    ((ErrorReporter) builder.pendingPurchases).getClass();
                    // The listener was already checked non-null, so the client always gets it.
                    // usesExtendedClient picks ExtendedBillingClient or BillingClient.
                    BillingClient client = ((BillingHelper) builder.listener) == null ? builder.usesExtendedClient() ? new ExtendedBillingClient((ErrorReporter) builder.pendingPurchases, application, builder) : new BillingClient((ErrorReporter) builder.pendingPurchases, application, builder) : builder.usesExtendedClient() ? new ExtendedBillingClient((ErrorReporter) builder.pendingPurchases, application, (BillingHelper) builder.listener, builder) : new BillingClient((ErrorReporter) builder.pendingPurchases, application, (BillingHelper) builder.listener, builder);
                    this.url = client;
                    return;
                }
        }
    }

    /**
     * url, file and extras must be non-null. map and uri may be null, and uri is not stored. The
     * values are spread over the slots: map in method, file in headers, dataTaskKey in body.
     */
    public BillingHelper(String url, LinkedHashMap map, String file, Uri uri, String dataTaskKey, Extras extras) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.url = url;
        this.method = map;
        this.headers = file;
        this.body = dataTaskKey;
        this.tags = extras;
    }

    public BillingHelper() {
    }

    /**
     * Copies tags into an unmodifiable map, so later putTag or clearTags calls do not change a
     * request already built. An empty tag map becomes Collections.emptyMap().
     */
    public HttpRequest buildRequest() {
        HttpUrl httpUrl = (HttpUrl) this.url;
        // Throws IllegalStateException until url holds an HttpUrl.
        if (httpUrl == null) {
            throw new IllegalStateException("url == null");
        } else {
            String requestMethod = (String) this.method;
            HeaderList headerList = ((HeadersBuilder) this.headers).build();
            RequestBody requestBody = (RequestBody) this.body;
            Map tagMap = (LinkedHashMap) this.tags;
            byte[] emptyBytes = EmptyBytes.EMPTY;
            Intrinsics.checkNotNullParameter(tagMap, "<this>");
            Map unmodifiableMap;
            if (tagMap.isEmpty()) {
                unmodifiableMap = Collections.emptyMap();
            } else {
                unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(tagMap));
                Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            }
            return new HttpRequest(httpUrl, requestMethod, headerList, requestBody, unmodifiableMap);
        }
    }

    /**
     * Replaces rather than appends. Both checks run before removeAll, so if either throws, earlier
     * values for the name stay. For example, addHeader("Accept", "a") then addHeader("Accept",
     * "b") leaves only "b".
     */
    public void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        HeadersBuilder builder = (HeadersBuilder) this.headers;
        builder.getClass();
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        builder.removeAll(name);
        builder.addUnchecked(name, value);
    }

    /**
     * Checks the method and body together before storing either, so a rejected call leaves both
     * fields unchanged. setMethod("GET", null) passes and setMethod("POST", null) throws. A body
     * with a method that HttpMethod.permitsRequestBody rejects also throws.
     */
    public void setMethod(String method, RequestBody requestBody) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        } else if (requestBody == null) {
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT")) {
                String message = StringTemplates.concat("method ", method, " must have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            String message = StringTemplates.concat("method ", method, " must not have a request body.");
            throw new IllegalArgumentException(message.toString());
        }
        this.method = method;
        this.body = requestBody;
    }

    /** The billing client reports a purchase, or a purchase flow that ended, here. */
    public void onPurchasesUpdated(BillingEvent event, List purchases) {
        // Uses a PurchaseUpdateTask with last argument 1; querySkuDetails builds the same task
        // with 0.
        TaskRunner.run(new PurchaseUpdateTask(this, event, purchases, 1));
    }

    public void queryPurchases(BillingEvent event) {
        TaskRunner.run(new BillingResultRunnable(this, event));
    }

    /**
     * Drops every tag by installing a new empty map; a request built earlier keeps its own copy.
     */
    public void clearTags() {
        Object[] args = new Object[0];
        LogConfig.INSTANCE.getClass();
        DebugLogger.log(args);
        this.tags = new LinkedHashMap();
    }

    public void queryPurchaseHistory(BillingEvent event) {
        TaskRunner.run(new IndexedRunnable(this, 10, event));
    }

    public void queryProductDetails(BillingEvent event, BillingPayload payload) {
        TaskRunner.run(new ResultRunnable(this, event, payload, 4));
    }

    @Override
    public Object get() {
        // Each slot must hold an ObjectFactory. On every call their products, taken in the order
        // url, method, headers, body, tags, become the arguments of a new EventScheduler.
        return new EventScheduler((Executor) ((ObjectFactory) this.url).get(), (TransportBackends) ((ObjectFactory) this.method).get(), (UploadScheduler) ((ObjectFactory) this.headers).get(), (EventStorage) ((ObjectFactory) this.body).get(), (SyncGuard) ((ObjectFactory) this.tags).get());
    }

    public void querySkuDetails(BillingEvent event, List list) {
        TaskRunner.run(new PurchaseUpdateTask(this, event, list, 0));
    }

    /**
     * Returns false only when the client is not ready, after asking it to connect through
     * endConnection. Otherwise it schedules ConnectCallable with a 30000 ms (30 s) timeout and
     * returns true, even when scheduling fails.
     */
    public boolean startConnection() {
        BillingClient client = (BillingClient) this.url;
        boolean ready = client.isReady();
        Object[] args = {Boolean.valueOf(ready)};
        LogConfig.INSTANCE.getClass();
        DebugLogger.log(args);
        if (!ready) {
            endConnection();
            return false;
        }
        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(client, this, 2);
        // A null result means the async call could not be scheduled
        if (BillingClient.executeAsync(new ConnectCallable(client, this), 30000L, timeoutRunnable, client.getHandler(), client.getExecutor()) == null) {
            // When scheduling fails, the timeout result is still delivered through querySkuDetails
            // with an empty list, so a callback happens either way.
            BillingEvent result = client.timeoutResult();
            client.logFailure(BillingErrorReason.MISSING_RESULT_FROM_EXECUTE_ASYNC, 9, result);
            IndexedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            querySkuDetails(result, ArrayImmutableList.EMPTY);
        }
        return true;
    }

    /**
     * Unlike startConnection, a client that is not ready triggers endConnection but the query
     * still goes ahead. The single-product query has product type inapp, and the client sends its
     * answer back to this object.
     */
    public void launchBillingFlow() {
        BillingClient client = (BillingClient) this.url;
        boolean ready = client.isReady();
        Object[] args = {Boolean.valueOf(ready)};
        LogConfig.INSTANCE.getClass();
        DebugLogger.log(args);
        if (!ready) {
            endConnection();
        }
        ProductEntry entry = new ProductEntry();
        ProductDetailsQuery query = new ProductDetailsQuery();
        List<ProductEntry> products = Collections.singletonList(entry);
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        for (ProductEntry product : products) {
            product.getClass();
            hashSet.add("inapp");
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        ImmutableList productList = ImmutableList.copyOf(products);
        query.productList = productList;
        if (productList == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        // The client gets a fresh query object that holds the same immutable product list.
        ProductDetailsQuery params = new ProductDetailsQuery();
        params.productList = query.productList;
        client.queryProductDetails(params, this);
    }

    /**
     * Calls connect on the BillingClient in url with this object as listener; startConnection and
     * launchBillingFlow use it to reconnect.
     */
    public void endConnection() {
        Object[] args = new Object[0];
        LogConfig.INSTANCE.getClass();
        DebugLogger.log(args);
        ((BillingClient) this.url).connect(this);
    }

    /**
     * A null value removes the tag for that type. Otherwise type.cast throws ClassCastException
     * when the value is not an instance of type, so each stored value matches its key.
     */
    public void putTag(Class type, Object value) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (value == null) {
            ((LinkedHashMap) this.tags).remove(type);
            return;
        }
        // Before the first entry, the empty map is swapped for a new LinkedHashMap.
        if (((LinkedHashMap) this.tags).isEmpty()) {
            this.tags = new LinkedHashMap();
        }
        Map map = (LinkedHashMap) this.tags;
        Object cast = type.cast(value);
        Intrinsics.checkNotNull(cast);
        map.put(type, cast);
    }
}
