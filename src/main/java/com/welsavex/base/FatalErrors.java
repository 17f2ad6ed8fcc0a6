package com.welsavex.base;

/**
 * Fatal-error checks for the reactive sources; the helpers are those of Errors.
 */
public final class FatalErrors extends Errors {
}
