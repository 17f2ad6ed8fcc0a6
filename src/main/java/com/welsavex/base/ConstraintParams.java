/*
 * Lets code build ConstraintLayout layout params from a width and a height.
 */
package com.welsavex.base;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout's layout params.
 */
public class ConstraintParams extends ConstraintLayout.LayoutParams {
    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
