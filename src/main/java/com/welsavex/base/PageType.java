package com.welsavex.base;

/**
 * A kind of page, known by its name.
 */
public abstract class PageType {
    public abstract String getTypeName();
}
