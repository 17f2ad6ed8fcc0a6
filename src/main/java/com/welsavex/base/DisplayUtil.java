package com.welsavex.base;

import android.content.Context;

/**
 * Static helpers shared by the screens.
 */
public final class DisplayUtil {

    /** Starts building the database named name, whose generated class is klass's name + "_Impl". */
    public static DatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }

    /** Wraps scope for binding subscriptions to it, as LifecycleScopes.bind. */
    public static ScopeConverter autoDispose(Scope scope) {
        return LifecycleScopes.bind(scope);
    }

    public static int dp2px(float dp) {
        return DimenUtil.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return DimenUtil.dpToPx(dp);
    }
}
