package com.welsavex.base;

/**
 * Another name for a Source.
 */
public interface SingleChain extends Source {
}
