package com.welsavex.base;

/**
 * A request to load an image from source and hand the result to callback.
 */
public class ImageRequest {
    public final ResourceSource source;
    public final Callback callback;
    public final DebugLogger logger;
    public final int flags;
    public final boolean cacheOnly;

    public ImageRequest(ResourceSource source, Callback callback, DebugLogger logger, int flags, boolean cacheOnly) {
        this.source = source;
        this.callback = callback;
        this.logger = logger;
        this.flags = flags;
        this.cacheOnly = cacheOnly;
    }
}
