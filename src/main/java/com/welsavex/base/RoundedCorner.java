package com.welsavex.base;

/**
 * A marker on an edge: a triangle pointing outward, size pixels deep.
 */
public class RoundedCorner {
    public final float size;

    public RoundedCorner(float size) {
        this.size = size;
    }
}
