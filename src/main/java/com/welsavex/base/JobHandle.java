package com.welsavex.base;

/**
 * The job a suspended call belongs to.
 */
public interface JobHandle {
}
