package com.welsavex.base;

import com.welsavex.texttoimage.txt2img.R;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class StyleableAttrs {
    /**
     * Index 0: the initial checked state.
     */
    public static final int[] SAFE_CHECK_BOX = {android.R.attr.checked};

    /**
     * The about page's theme attributes (about-page's AbsAboutActivity styleable): 0 header
     * background, 1 content scrim, 2 header text colour, 3 navigation icon.
     */
    public static final int[] aboutPage = R.styleable.AbsAboutActivity;
}
