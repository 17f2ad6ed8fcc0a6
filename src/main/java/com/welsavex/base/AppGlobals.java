/*
 * Holds one FontResManager, created at class load and shared through a static field.
 */
package com.welsavex.base;

import com.welsavex.texttoimage.manager.FontResManager;

public abstract class AppGlobals {
    public static final FontResManager instance = new FontResManager();
}
