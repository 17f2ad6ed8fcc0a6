package com.welsavex.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function3;

/**
 * Base of the app's screens. The window is laid out behind the system bars, and each screen's
 * callback gets its top bar, its bottom view and the window insets whenever they change.
 */
public abstract class ActivityRef extends AppCompatActivity {

    /**
     * Called after setContentView. The callback is invoked as (top, bottom, WindowInsetsCompat).
     */
    public final void attachBehavior(View top, View bottom, Function3 callback) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, insets) -> {
            callback.invoke(top, bottom, insets);
            return insets;
        });
        ViewCompat.requestApplyInsets(top);
    }

    /** The input screen's name for attachBehavior. */
    public final void bindScrollingToolbar(View toolbarView, View scrollView, Function3 callback) {
        attachBehavior(toolbarView, scrollView, callback);
    }

    /** The editor's name for attachBehavior. */
    public final void applyInsets(View root, View bottomView, Function3 callback) {
        attachBehavior(root, bottomView, callback);
    }
}
