// Replaces Fetch2's FetchListener and AbstractFetchListener (com.tonyodev.fetch2): download events, called on the main thread.
package com.welsavex.base;

import java.util.List;

public interface FetchListener {
    default void onAdded(Download download) {
    }

    /**
     * Unlike Fetch2, where onQueued takes waitingOnNetwork, this stub puts that flag on onPaused.
     */
    default void onQueued(Download download) {
    }

    default void onStarted(Download download, DownloadBlock block, int blocks) {
    }

    default void onProgress(Download download, long etaMillis, long bytesPerSecond) {
    }

    default void onDownloadBlockUpdated(Download download, List blocks, int count) {
    }

    default void onPaused(Download download, boolean waitingOnNetwork) {
    }

    default void onResumed(Download download) {
    }

    default void onCompleted(Download download) {
    }

    default void onError(Download download, FetchError error, Throwable throwable) {
    }

    default void onCancelled(Download download) {
    }
}
