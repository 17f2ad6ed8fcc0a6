package com.welsavex.base;

/**
 * A marker on an edge: a triangle pointing outward, size pixels deep.
 */
public class MarkerEdge {
    public final float size;

    public MarkerEdge(float size) {
        this.size = size;
    }
}
