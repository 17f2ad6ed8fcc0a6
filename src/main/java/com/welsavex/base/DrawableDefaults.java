/*
 * Abstract Drawable base that adds only an integer constant set to zero.
 */
package com.welsavex.base;

import android.graphics.drawable.Drawable;

public abstract class DrawableDefaults extends Drawable {
    public static final int DEFAULT_VALUE = 0;
}
