package com.welsavex.base;

/**
 * The registered model loaders.
 */
public interface LoaderRegistry {
}
