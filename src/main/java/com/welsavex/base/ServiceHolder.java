/*
 * One shared instance holds a single FontService, created when the class loads.
 */
package com.welsavex.base;

/**
 * The app's web services.
 */
public final class ServiceHolder {
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public final Object fontService = new FontService();
}
