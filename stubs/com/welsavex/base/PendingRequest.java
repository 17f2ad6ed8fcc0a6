// Replaces Fetch2's Request (com.tonyodev.fetch2.Request) as FetchImpl.enqueue takes it.
package com.welsavex.base;

public class PendingRequest extends DownloadRequest {
    public PendingRequest(String url, String filePath) {
        super(url, filePath);
    }
}
