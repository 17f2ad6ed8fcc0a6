package com.welsavex.base;

/**
 * A Loader whose kind picks what it loads, reading through its source.
 */
public final class SwitchLoader implements Loader {
    public final int kind;
    public final LoaderSource source;

    public SwitchLoader(int kind, LoaderSource source) {
        this.kind = kind;
        this.source = source;
    }
}
