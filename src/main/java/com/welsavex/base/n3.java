package com.welsavex.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * AppCompat's SeekBar under its short name.
 */
public class n3 extends AppCompatSeekBar {
    public n3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
