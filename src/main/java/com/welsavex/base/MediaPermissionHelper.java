/*
 * Permission checks in which partial photo and video access counts as access: a query for
 * READ_MEDIA_IMAGES or READ_MEDIA_VIDEO returns true when that permission is missing but
 * READ_MEDIA_VISUAL_USER_SELECTED is granted. The user-selected permission is checked only on its
 * own, and other permissions fall through to PermissionBase.
 */
package com.welsavex.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class MediaPermissionHelper extends PermissionBase {

    @Override
    public final boolean isPermissionGranted(Context context, String permission) {
        if (PermissionUtil.isSame(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return PermissionUtil.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }

        if (PermissionUtil.isSame(permission, "android.permission.READ_MEDIA_IMAGES")
                && !PermissionUtil.isGranted(context, "android.permission.READ_MEDIA_IMAGES")) {
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    == PackageManager.PERMISSION_GRANTED;
        }

        if (PermissionUtil.isSame(permission, "android.permission.READ_MEDIA_VIDEO")
                && !PermissionUtil.isGranted(context, "android.permission.READ_MEDIA_VIDEO")) {
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return super.isPermissionGranted(context, permission);
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity, String permission) {
        // For the user-selected permission, permanently denied means not granted and no rationale
        // to show; every other permission uses the base rule.
        return PermissionUtil.isSame(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") ? activity.checkSelfPermission(permission)
                != PackageManager.PERMISSION_GRANTED
                && !PermissionUtil.shouldShowRationale(activity, permission) : super.isPermanentlyDenied(activity, permission);
    }
}
