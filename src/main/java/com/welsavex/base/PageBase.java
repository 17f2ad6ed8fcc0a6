package com.welsavex.base;

/**
 * Base type of the page layouts.
 */
public class PageBase {
}
