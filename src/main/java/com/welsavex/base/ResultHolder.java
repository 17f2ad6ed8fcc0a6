package com.welsavex.base;

/**
 * A frame that keeps a suspended call's partial result.
 */
public interface ResultHolder {
}
