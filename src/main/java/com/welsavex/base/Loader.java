package com.welsavex.base;

/**
 * Loads data for a model (an image loader's model loader).
 */
public interface Loader {
}
