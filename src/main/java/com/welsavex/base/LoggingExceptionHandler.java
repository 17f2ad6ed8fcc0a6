/*
 * Handles uncaught thread exceptions by printing only the throwable to standard output.
 */
package com.welsavex.base;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
