package com.welsavex.base;

/**
 * The Errors helpers under another name.
 */
public final class FatalErrors extends Errors {
}
