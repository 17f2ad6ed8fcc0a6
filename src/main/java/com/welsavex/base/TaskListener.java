package com.welsavex.base;

/**
 * A node type of the future atomic helpers' signatures.
 */
public class TaskListener {
}
