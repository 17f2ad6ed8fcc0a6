package com.welsavex.base;

/**
 * The shape a ShapeDrawableBase draws: its bounds with an optional marker on the bottom edge.
 */
public class ShapeModel {
    public final EdgeShape edgeTreatment;

    public ShapeModel(EdgeShape edgeTreatment) {
        this.edgeTreatment = edgeTreatment;
    }

    public ShapeBuilder toBuilder() {
        ShapeBuilder builder = new ShapeBuilder();
        builder.edgeTreatment = edgeTreatment;
        return builder;
    }
}
