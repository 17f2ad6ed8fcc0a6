/*
 * Receives a broadcast and logs a tag plus the intent through DebugLogger. For a non-null intent
 * it then reads the android.intent.extra.CHOSEN_COMPONENT extra and formats it with toShortString.
 */
package com.welsavex.base.handler;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welsavex.base.LogConfig;
import com.welsavex.base.DebugLogger;

public class ShareCallbackBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Object[] objArr = {"ShareCallbackBroadcastReceiver", intent};
        LogConfig.Companion.getClass();
        DebugLogger.log(objArr);
        // A null intent skips the extra lookup, though the log call above still runs with null in
        // the array.
        if (intent != null) {
            ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            if (componentName != null) {
                componentName.toShortString();
            }
        }
    }
}
