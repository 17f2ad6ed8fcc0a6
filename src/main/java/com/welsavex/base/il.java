package com.welsavex.base;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;

/**
 * AppCompat's progress bar helper (package-private there): P applies the indeterminate and
 * progress drawables given in the attributes.
 */
public class il {
    public final ProgressBar view;

    public il(ProgressBar view) {
        this.view = view;
    }

    public void P(AttributeSet attrs, int defStyleAttr) {
        int[] drawables = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, drawables, defStyleAttr, 0);
        Drawable drawable = array.getDrawableIfKnown(0);
        if (drawable != null) view.setIndeterminateDrawable(drawable);
        drawable = array.getDrawableIfKnown(1);
        if (drawable != null) view.setProgressDrawable(drawable);
        array.recycle();
    }
}
