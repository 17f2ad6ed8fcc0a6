package com.welsavex.base;

/**
 * Guards the event transport's store against concurrent use.
 */
public interface SyncGuard {
}
