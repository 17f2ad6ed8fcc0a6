package com.welsavex.base;

/**
 * The Loader that RequestFactory builds.
 */
public final class SwitchLoader implements Loader {
    public SwitchLoader(int kind, LoaderSource source) {
    }
}
