package com.welsavex.base;

/**
 * The custom key-value data of a download request.
 */
public final class Extras {
}
