package com.welsavex.base;

/**
 * An edge that carries the marker offset pixels from the edge's center.
 */
public class EdgeShape {
    public final MarkerEdge marker;
    public final float offset;

    public EdgeShape(MarkerEdge marker, float offset) {
        this.marker = marker;
        this.offset = offset;
    }
}
