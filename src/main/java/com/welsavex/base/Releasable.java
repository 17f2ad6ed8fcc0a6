package com.welsavex.base;

/**
 * A DisposeHandle under another name.
 */
public interface Releasable extends DisposeHandle {
}
