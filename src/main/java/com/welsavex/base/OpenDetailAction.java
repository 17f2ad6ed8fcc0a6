/*
 * Opens DetailActivity for a tapped archive row, passes the row under "DATA" and uses request code
 * 1, so the result comes back to ArchiveActivity's onActivityResult.
 */
package com.welsavex.base;

import android.content.Intent;

import com.welsavex.texttoimage.activity.ArchiveActivity;
import com.welsavex.texttoimage.activity.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: a tapped archive row opens its detail screen (request 1).
 */
public final class OpenDetailAction implements Function1<TextItem, Unit> {
    public final ArchiveActivity activity;

    public OpenDetailAction(int kind, ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(TextItem item) {
        activity.startActivityForResult(new Intent(activity, DetailActivity.class).putExtra("DATA", item), 1);
        // Unit.INSTANCE is Kotlin's empty result for a Function1.
        return Unit.INSTANCE;
    }
}
