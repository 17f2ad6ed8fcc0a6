package com.welsavex.base;

/**
 * Work run once on some thread.
 */
public interface RunnableTask extends Runnable {
}
