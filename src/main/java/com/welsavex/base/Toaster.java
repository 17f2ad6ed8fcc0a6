package com.welsavex.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows short toasts from any thread: a message with what 1 and a String obj becomes a toast.
 */
public final class Toaster extends Handler {
    public static final Handler handler = new Toaster();

    private Toaster() {
        super(Looper.getMainLooper());
    }

    public static void show(int resId) {
        handler.obtainMessage(1, App.getContext().getString(resId)).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast.makeText(App.getContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
    }
}
