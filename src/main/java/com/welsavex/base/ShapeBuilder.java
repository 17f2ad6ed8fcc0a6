package com.welsavex.base;

/**
 * Builds a ShapeModel with a changed bottom edge.
 */
public class ShapeBuilder {
    public EdgeShape edgeTreatment;

    public ShapeModel build() {
        return new ShapeModel(edgeTreatment);
    }
}
