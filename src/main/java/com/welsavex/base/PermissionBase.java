package com.welsavex.base;

import android.app.Activity;
import android.content.Context;

/**
 * The default permission checks that a version-specific delegate refines.
 */
public class PermissionBase {

    public boolean isPermissionGranted(Context context, String permission) {
        return PermissionUtil.isGranted(context, permission);
    }

    /** Denied with "don't ask again": not granted and no rationale to show. */
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        return !PermissionUtil.isGranted(activity, permission) && !PermissionUtil.shouldShowRationale(activity, permission);
    }
}
