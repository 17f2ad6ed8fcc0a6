package com.welsavex.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a TransientBottomBar; animation mode 1 fades it in, any other slides it up.
 */
public class TransientBarLayout extends FrameLayout {
    public int animationMode;

    public TransientBarLayout(Context context) {
        super(context);
    }

    public int getAnimationMode() {
        return animationMode;
    }
}
