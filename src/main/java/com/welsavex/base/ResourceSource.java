package com.welsavex.base;

/**
 * An image to load from a drawable resource.
 */
public final class ResourceSource {
    public final int resId;

    public ResourceSource(int resId) {
        this.resId = resId;
    }
}
