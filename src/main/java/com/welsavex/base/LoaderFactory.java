package com.welsavex.base;

/**
 * Builds a model loader; the registry gives the other loaders it may delegate to.
 */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
