// Replaces Fetch2's Status enum (com.tonyodev.fetch2.Status): the state of a download.
package com.welsavex.base;

public enum DownloadState {
    NONE,
    ADDED,
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    CANCELLED,
    FAILED
}
