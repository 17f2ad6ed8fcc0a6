package com.welsavex.base;

/**
 * Opens the data a Loader reads.
 */
public interface LoaderSource {
}
