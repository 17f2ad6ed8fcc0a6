// Replaces Fetch2's FetchHandlerImpl and ListenerCoordinator: downloads each request over HTTP into its file on a
// background thread and tells the listeners on the main thread (added, queued, started, progress, completed, error, cancelled).
package com.welsavex.base;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FetchHandler implements FetchListener {
    public final Handler uiHandler;
    public final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Downloads live only in this map and are lost with the object, whereas Fetch2 keeps them in
     * its download database.
     */
    public final Map<Integer, DownloadInfo> downloads = Collections.synchronizedMap(new LinkedHashMap<>());
    private ExecutorService executor;

    public FetchHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void init() {
        // Only the worker pool is made here. Fetch2's handler also restores its stored downloads
        // when it starts.
        executor = Executors.newFixedThreadPool(2);
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    public List<Download> getDownloads() {
        synchronized (downloads) {
            return new ArrayList<>(downloads.values());
        }
    }

    /**
     * Starts a download for each request, unless one with its id is waiting, running or done.
     */
    public List<DownloadRequest> enqueue(List<DownloadRequest> requests) {
        for (DownloadRequest request : requests) {
            DownloadInfo old = downloads.get(request.id);
            if (old != null && old.state != DownloadState.FAILED && old.state != DownloadState.CANCELLED) {
                continue;
            }
            DownloadInfo download = new DownloadInfo(request);
            downloads.put(request.id, download);
            download.state = DownloadState.ADDED;
            onAdded(download);
            download.state = DownloadState.QUEUED;
            onQueued(download);
            executor.execute(() -> download(download));
        }
        return requests;
    }

    public List<Download> cancel(List<Integer> ids) {
        List<Download> cancelled = new ArrayList<>();
        for (Integer id : ids) {
            DownloadInfo download = downloads.get(id);
            if (download != null && (download.state == DownloadState.QUEUED || download.state == DownloadState.DOWNLOADING)) {
                download.state = DownloadState.CANCELLED;
                cancelled.add(download);
            }
        }
        return cancelled;
    }

    private void download(DownloadInfo download) {
        if (download.state != DownloadState.QUEUED) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(download.url).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                fail(download, FetchError.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code));
                return;
            }
            download.totalBytes = connection.getContentLengthLong();
            download.state = DownloadState.DOWNLOADING;
            // Listeners get a null block and a count of one, where Fetch2 passes the list of
            // download blocks.
            onStarted(download, null, 1);
            // The file is opened without append, so every download restarts from byte zero instead
            // of resuming a partial file as Fetch2 can.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(download.file)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (download.state == DownloadState.CANCELLED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    download.downloadedBytes += n;
                    // Eta and speed are always -1 here, whereas Fetch2 reports measured values.
                    onProgress(download, -1, -1);
                }
            }
            if (download.state == DownloadState.DOWNLOADING) {
                download.state = DownloadState.COMPLETED;
                onCompleted(download);
            }
        } catch (IOException e) {
            fail(download, FetchError.UNKNOWN_IO_ERROR, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(DownloadInfo download, FetchError error, Throwable throwable) {
        download.state = DownloadState.FAILED;
        onError(download, error, throwable);
    }

    @Override
    public void onAdded(Download download) {
        uiHandler.post(() -> listeners.forEach(l -> l.onAdded(download)));
    }

    @Override
    public void onQueued(Download download) {
        uiHandler.post(() -> listeners.forEach(l -> l.onQueued(download)));
    }

    @Override
    public void onStarted(Download download, DownloadBlock block, int blocks) {
        uiHandler.post(() -> listeners.forEach(l -> l.onStarted(download, block, blocks)));
    }

    @Override
    public void onProgress(Download download, long etaMillis, long bytesPerSecond) {
        uiHandler.post(() -> listeners.forEach(l -> l.onProgress(download, etaMillis, bytesPerSecond)));
    }

    @Override
    public void onCompleted(Download download) {
        uiHandler.post(() -> listeners.forEach(l -> l.onCompleted(download)));
    }

    @Override
    public void onError(Download download, FetchError error, Throwable throwable) {
        uiHandler.post(() -> listeners.forEach(l -> l.onError(download, error, throwable)));
    }

    @Override
    public void onCancelled(Download download) {
        uiHandler.post(() -> listeners.forEach(l -> l.onCancelled(download)));
    }
}
