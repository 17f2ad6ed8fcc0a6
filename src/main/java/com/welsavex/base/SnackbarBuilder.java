/*
 * Keeps a view and a message that the caller fills in. show reads message when it is called, so
 * set the message first. Each call posts a new short Snackbar.
 */
package com.welsavex.base;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short Snackbar on view showing message.
 */
public final class SnackbarBuilder {
    public final View view;
    public CharSequence message;

    public SnackbarBuilder(View view) {
        this.view = view;
    }

    public static SnackbarBuilder make(View view) {
        return new SnackbarBuilder(view);
    }

    public void show() {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
