/*
 * Kept on the ProgressBar it styles and used while that view is being built from its attributes.
 */
package com.welsavex.base;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;

/**
 * Reads a progress bar's attributes, as AppCompat's package-private helper does:
 * loadFromAttributes applies the indeterminate and progress drawables given there.
 */
public class ProgressBarHelper {
    public final ProgressBar view;

    public ProgressBarHelper(ProgressBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The array's order sets the indexes read below: 0 is the indeterminate drawable, 1 the
        // progress drawable.
        int[] drawables = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, drawables, defStyleAttr, 0);
        // getDrawableIfKnown gives null for an attribute that is not set, which leaves the view's
        // current drawable in place.
        Drawable drawable = array.getDrawableIfKnown(0);
        if (drawable != null) view.setIndeterminateDrawable(drawable);
        drawable = array.getDrawableIfKnown(1);
        if (drawable != null) view.setProgressDrawable(drawable);
        // The typed array goes back to the system's pool and must not be read after this.
        array.recycle();
    }
}
