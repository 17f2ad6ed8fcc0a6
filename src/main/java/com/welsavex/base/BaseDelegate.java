/*
 * Abstract ViewDelegate subtype that adds only a no-argument constructor.
 */
package com.welsavex.base;

public abstract class BaseDelegate extends ViewDelegate {
    public BaseDelegate() {
        super();
    }
}
