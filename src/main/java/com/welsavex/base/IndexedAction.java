package com.welsavex.base;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.activity.InputActivity;

/**
 * Runs when its timer fires. Kind 2: the export screen archives its text (once). Kind 3: the
 * input screen focuses its text field and opens the keyboard.
 */
public final class IndexedAction extends BaseObserver {
    public final int kind;
    public final Activity activity;

    public IndexedAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        if (kind == 2) {
            ((ExportActivity) activity).render();
            return;
        }
        InputActivity input = (InputActivity) activity;
        input.binding.textView.requestFocus();
        InputMethodManager manager = (InputMethodManager) input.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(input.binding.textView, InputMethodManager.SHOW_IMPLICIT);
    }
}
