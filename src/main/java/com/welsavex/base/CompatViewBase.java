package com.welsavex.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * AppCompat's tinted ImageView, the base of the image toggles.
 */
public class CompatViewBase extends AppCompatImageView {
    public CompatViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
