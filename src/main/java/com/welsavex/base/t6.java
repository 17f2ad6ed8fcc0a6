package com.welsavex.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a u6 bar; animation mode 1 fades it in, any other slides it up.
 */
public class t6 extends FrameLayout {
    public int animationMode;

    public t6(Context context) {
        super(context);
    }

    public int getAnimationMode() {
        return animationMode;
    }
}
