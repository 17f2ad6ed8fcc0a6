/*
 * A drawable constant state that pairs a shape model with a RectF. newDrawable() builds a
 * BoundsShapeDrawable tied to this state.
 */
package com.welsavex.base;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Drawable state that also keeps a {@link RectF}.
 */
public final class RectFDrawable extends ShapeDrawableState {
    public final RectF bounds;

    public RectFDrawable(ShapeModel paint, RectF bounds) {
        super(paint);
        this.bounds = bounds;
    }

    @Override
    public final Drawable newDrawable() {
        BoundsShapeDrawable constantState = new BoundsShapeDrawable(this);
        // The state is assigned and the drawable invalidated, so it draws with this state right
        // away.
        constantState.drawableState = this;
        constantState.invalidateSelf();
        return constantState;
    }

    public RectFDrawable(RectFDrawable other) {
        super(other);
        // Only the reference is assigned, so the copy shares the same RectF with other, and
        // changing either one shows in both.
        bounds = other.bounds;
    }
}
