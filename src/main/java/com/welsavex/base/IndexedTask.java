package com.welsavex.base;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.welsavex.texttoimage.db.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 3 loads every downloaded font row; kind 4 lays the editor out inside the system bars (the
 * root below the status bar, the pager above the navigation bar).
 */
public final class IndexedTask implements Callable, Function3 {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return AppDatabase.getInstance().getFontDao().getAll();
    }

    @Override
    public final Object invoke(Object top, Object bottom, Object insets) {
        WindowInsetsCompat windowInsets = (WindowInsetsCompat) insets;
        View root = (View) top;
        root.setPadding(root.getPaddingLeft(), windowInsets.getSystemWindowInsetTop(), root.getPaddingRight(), root.getPaddingBottom());
        View pager = (View) bottom;
        pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(), windowInsets.getSystemWindowInsetBottom());
        return Unit.INSTANCE;
    }
}
