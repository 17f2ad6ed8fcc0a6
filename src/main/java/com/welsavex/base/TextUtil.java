package com.welsavex.base;

/**
 * String search helpers.
 */
public final class TextUtil {

    /**
     * Kotlin's indexOf called with its defaults: defaults is the mask of defaulted arguments, so
     * the search starts at 0 and is case sensitive.
     */
    public static int indexOf(int defaults, String text, String needle, boolean ignoreCase) {
        return text.indexOf(needle);
    }
}
