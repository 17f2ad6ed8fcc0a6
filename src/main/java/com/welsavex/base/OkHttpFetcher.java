/*
 * Glide data fetcher that loads a URL as a remote InputStream through an HTTP client. loadData
 * turns the GlideUrl and its headers into a GET request, stores the callback, and enqueues the
 * call with this object as the response callback. The client then calls onResponseReceived or
 * onFailure, and each reports to the stored callback. cleanup closes the stream and body
 * afterwards, and cancel stops an in-flight call. loadData must run before either response method,
 * because both dereference callback.
 */
package com.welsavex.base;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Fetches an {@link InputStream} using the okhttp library. */
public final class OkHttpFetcher implements DataFetcher, ResponseCallback {

  public final CallFactory client;
  public final GlideUrl model;

  public ExpectedLengthInputStream stream;

  public ResponseBody responseBody;
  /**
   * Volatile so that cancel, which reads it once into a local, sees the call assigned in loadData
   * across threads.
   */
  public volatile Call call;
  public DataCallback callback;

  public OkHttpFetcher(CallFactory client, GlideUrl url) {
    this.client = client;
    model = url;
  }

  @Override
  public final void loadData(Priority priority, final DataCallback callback) {

    LinkedHashMap<Object, Object> tagsMutable = new LinkedHashMap<Object, Object>();
    ArrayList namesAndValues = new ArrayList(20);

    String url = model.toStringUrl();
    Intrinsics.checkNotNullParameter(url, "url");
    if (StringsKt.startsWith(url, "ws:", true)) {
      String substring = url.substring(3);
      Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
      url = "http:".concat(substring);
    } else if (StringsKt.startsWith(url, "wss:", true)) {
      String substring = url.substring(4);
      Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
      url = "https:".concat(substring);
    }
    Intrinsics.checkNotNullParameter(url, "<this>");
    RequestBuilder builder = new RequestBuilder();
    builder.parse(null, url);
    HttpUrl httpUrl = builder.build();

    // Each header is validated and then appended as a name followed by its trimmed value, so
    // namesAndValues holds alternating name and value entries in header order.
    for (Map.Entry entry : model.getHeaders().entrySet()) {
      String name = (String) entry.getKey();
      String value = (String) entry.getValue();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(value, "value");
      HeaderValidator.checkName(name);
      HeaderValidator.checkValue(value, name);
      namesAndValues.add(name);
      namesAndValues.add(StringsKt.trim((CharSequence) value).toString());
    }
    HeaderList headers = new HeaderList((String[]) namesAndValues.toArray(new String[0]));

    Map tags;
    // Nothing here adds to tagsMutable, so tags is always the empty map.
    if (tagsMutable.isEmpty()) {
      tags = Collections.emptyMap();
    } else {
      LinkedHashMap linkedHashMap = new LinkedHashMap(tagsMutable);
      tags = Collections.unmodifiableMap(linkedHashMap);
      Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
    }
    HttpRequest request = new HttpRequest(httpUrl, "GET", headers, null, tags);

    this.callback = callback;
    ClientHolder ch = ((ClientHolder) client);
    Call newCall = new Call(ch, request);
    call = newCall;

    // The request runs asynchronously; its result arrives later through onResponseReceived or
    // onFailure on this object.
    call.enqueue(this);
  }
  /** Callback for when OkHttp3 has succeeded. */
  @Override
  public final void onResponseReceived(Response response) {
    // The body is stored before the success check so that cleanup can close it even after a failed
    // response.
    responseBody = response.body;
    if (response.isSuccessful()) {
      Errors.checkNotNull(responseBody, "Argument must not be null");
      long contentLength = responseBody.contentLength();
      // Kept in a field so that cleanup can close it once Glide has consumed the data.
      stream = new ExpectedLengthInputStream(responseBody.source().inputStream(), contentLength);
      callback.onDataReady(stream);
      return;
    }
    // An unsuccessful response is reported as an HttpException carrying the response message and
    // status code.
    callback.onLoadFailed(
        new HttpException(response.message, response.code, /* cause= */ null));
  }

  /** Callback for when OkHttp3 failed. */
  @Override
  public final void onFailure(IOException e) {
    if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
      Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
    }
    callback.onLoadFailed(e);
  }

  @Override
  public final void cleanup() {
    // A failure while closing the stream is swallowed, so the body is still closed and the
    // callback still cleared.
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      // Ignored
    }
    if (responseBody != null) {
      responseBody.close();
    }
    // Drops the reference to Glide's callback once the load has finished.
    callback = null;
  }

  @Override
  public final void cancel() {
    // Reads the volatile field once, so the null check and the cancel act on the same call.
    Call localCall = call;
    if (localCall != null) {
      localCall.cancel();
    }
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public final DataSource getDataSource() {
    return DataSource.REMOTE;
  }
}
