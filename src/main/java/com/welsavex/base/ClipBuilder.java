package com.welsavex.base;

/**
 * Builds the content payload of a paste or drop (androidx ContentInfoCompat.Builder).
 */
public interface ClipBuilder {
    Object build();
}
