/*
 * Abstract base that joins a Play services lifecycle callback, bound to a lifecycle fragment, with
 * dialog cancel handling that subclasses must supply.
 */
package com.welsavex.base;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class DialogLifecycleCallback extends LifecycleCallback
        implements DialogInterface.OnCancelListener {
    protected DialogLifecycleCallback(LifecycleFragment fragment) {
        super(fragment);
    }
}
