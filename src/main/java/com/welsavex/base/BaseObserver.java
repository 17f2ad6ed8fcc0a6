package com.welsavex.base;

import android.app.Application;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Observer with empty callbacks to override. A single value (onSuccess) arrives as onNext followed
 * by onComplete; an error that is not overridden goes to the global sink.
 */
public abstract class BaseObserver implements SourceObserver {

    /**
     * The name of the current process.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            return reader.readLine().trim();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object value) {
        onNext(value);
        onComplete();
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        Errors.onError(error);
    }
}
