/*
 * Sends one HTTP request through HttpURLConnection on the client's thread pool and reports either
 * a Response or the IOException to the callback. The open connection is kept in a volatile field,
 * so cancel, which may run on another thread, can disconnect it mid-exchange.
 */
package com.welsavex.base;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP exchange, run on the client's executor.
 */
public final class Call {
    public final ClientHolder client;
    public final HttpRequest request;
    public volatile boolean canceled;
    public volatile HttpURLConnection connection;

    public Call(ClientHolder client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(ResponseCallback callback) {
        client.executor.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.url.url).openConnection();
                connection = c;
                c.setRequestMethod(request.method);
                String[] namesAndValues = request.headers.namesAndValues;
                for (int i = 0; i < namesAndValues.length; i += 2) {
                    c.addRequestProperty(namesAndValues[i], namesAndValues[i + 1]);
                }
                // Checked after the headers are set and before getResponseCode, which sends the
                // request. A cancel that comes later is handled by the disconnect in cancel
                // instead.
                if (canceled) {
                    throw new IOException("Canceled");
                }
                int code = c.getResponseCode();
                // Status 400 and above is read from the error stream. That stream may be null when
                // there is no body, so an empty stream is used and the body is never null.
                InputStream stream = code < 400 ? c.getInputStream() : c.getErrorStream();
                if (stream == null) {
                    stream = new ByteArrayInputStream(EmptyBytes.EMPTY);
                }
                callback.onResponseReceived(new Response(code, c.getResponseMessage(), new ResponseBody(stream, c.getContentLengthLong())));
            } catch (IOException e) {
                callback.onFailure(e);
            }
        });
    }

    /** Stops the exchange; a call not started yet fails with "Canceled". */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }
}
