package com.welsavex.base;

/**
 * Base type of the view delegates.
 */
public class ViewDelegate {
}
