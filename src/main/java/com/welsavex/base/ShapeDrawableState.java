/*
 * Holds the shape model for every ShapeDrawableBase made from it. newDrawable builds each drawable
 * on this same state object, so a model set through one drawable reaches all of them.
 */
package com.welsavex.base;

import android.graphics.drawable.Drawable;

/**
 * The shared state of a ShapeDrawableBase: its shape model.
 */
public class ShapeDrawableState extends Drawable.ConstantState {
    public ShapeModel shapeAppearanceModel;

    public ShapeDrawableState(ShapeModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public ShapeDrawableState(ShapeDrawableState other) {
        this.shapeAppearanceModel = other.shapeAppearanceModel;
    }

    @Override
    public Drawable newDrawable() {
        return new ShapeDrawableBase(this);
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
