package com.welsavex.base;

/**
 * Schedules the event transport's uploads.
 */
public interface UploadScheduler {
}
