package com.welsavex.base;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.welsavex.texttoimage.activity.InputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 1: window insets of the input screen; the top bar clears the status bar and the screen's
 * bottom (the done button) the navigation bar.
 */
public final class ToolbarCallback implements Function3<View, View, WindowInsetsCompat, Unit> {
    public final InputActivity activity;

    public ToolbarCallback(int kind, InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(View top, View bottom, WindowInsetsCompat insets) {
        top.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        activity.binding.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return Unit.INSTANCE;
    }
}
