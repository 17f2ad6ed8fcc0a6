// Replaces Fetch2's Download (com.tonyodev.fetch2.Download): a download as listeners see it.
package com.welsavex.base;

public interface Download extends DownloadTask {
}
