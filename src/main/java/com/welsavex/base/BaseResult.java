package com.welsavex.base;

/**
 * Base of result objects.
 */
public abstract class BaseResult {
}
