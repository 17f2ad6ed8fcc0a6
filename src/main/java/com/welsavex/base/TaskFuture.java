package com.welsavex.base;

/**
 * A future type of the atomic helpers' signatures.
 */
public class TaskFuture {
}
