/*
 * Static helpers over the platform's permission calls.
 */
package com.welsavex.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission name comparison and grant checks.
 */
public final class PermissionUtil {

    public static boolean isSame(String permission, String other) {
        // Ignores case. A null permission throws NullPointerException.
        return permission.equalsIgnoreCase(other);
    }

    public static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Android gives false both for a permission never asked for and for one denied with "don't
        // ask again".
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
