// Replaces Fetch2's DownloadBlock (com.tonyodev.fetch2core.DownloadBlock): one part of a download; this manager downloads in one part.
package com.welsavex.base;

public interface DownloadBlock {
}
