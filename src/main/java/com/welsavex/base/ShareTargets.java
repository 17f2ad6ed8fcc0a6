/*
 * Static table from integer share target ids to the ComponentName of an app's share activity;
 * instances also carry a context and an item list.
 */
package com.welsavex.base;

import android.content.ComponentName;
import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

public final class ShareTargets {
    public static final SparseArray shareTargets;
    public Context context;
    public ArrayList items;

    static {
        // Keys 1 to 10 each name a package and activity; key 11 maps to null, so get(11) and get
        // on a missing key both return null.
        SparseArray array = shareTargets = new SparseArray(16);
        array.put(1, new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        shareTargets.put(2, new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        shareTargets.put(3, new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        shareTargets.put(4, new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity"));
        shareTargets.put(5, new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity"));
        shareTargets.put(6, new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmailExternal"));
        shareTargets.put(7, new ComponentName("com.instagram.android", "com.instagram.share.common.ShareHandlerActivity"));
        shareTargets.put(8, new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
        shareTargets.put(9, new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
        shareTargets.put(10, new ComponentName("com.twitter.android", "com.twitter.composer.ComposerShareActivity"));
        shareTargets.put(11, null);
    }
}
