// Replaces Fetch2's Error enum (com.tonyodev.fetch2.Error): why a download failed.
package com.welsavex.base;

public enum FetchError {
    REQUEST_NOT_SUCCESSFUL,
    UNKNOWN_IO_ERROR
}
