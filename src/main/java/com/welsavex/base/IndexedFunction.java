package com.welsavex.base;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.db.AppDatabase;
import com.welsavex.texttoimage.manager.FontResManager;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Functions of the screens' reactive chains, picked by kind: 11 the newest archived text as a
 * String, 12 archives the export screen's text (owner), 15 the saved watermark text (the input is
 * ignored), 16 font rows to font items, 17 the pro state, 18 true when not pro.
 */
public final class IndexedFunction implements Mapper, Callable, Function3 {
    public final int kind;
    public final Object owner;

    public IndexedFunction(int kind) {
        this(null, kind);
    }

    public IndexedFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 11:
                return String.valueOf(value);
            case 12: {
                // The export screen's text joins the archive unless it is the newest text there.
                String text = ((ExportActivity) owner).text;
                return !value.equals(text) && TextStore.INSTANCE.save(text);
            }
            case 15:
                return PrefsProvider.get("").prefs.getString("text_water_mark", "");
            case 16:
                return FontResManager.toFontItems((List) value);
            case 17:
                return Settings.isPro();
            default:
                return !((Boolean) value);
        }
    }

    /**
     * Kind 6: every saved text, newest first.
     */
    @Override
    public final Object call() {
        return AppDatabase.getInstance().getTextContentDao().queryAll();
    }

    /**
     * Kinds 0, 1 and 2, window insets of the archive, detail and font download screens: the top
     * bar clears the status bar, the bottom view the navigation bar.
     */
    @Override
    public final Object invoke(Object top, Object bottom, Object insets) {
        WindowInsetsCompat windowInsets = (WindowInsetsCompat) insets;
        View bar = (View) top;
        bar.setPadding(bar.getPaddingLeft(), windowInsets.getSystemWindowInsetTop(), bar.getPaddingRight(), bar.getPaddingBottom());
        View content = (View) bottom;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), windowInsets.getSystemWindowInsetBottom());
        return Unit.INSTANCE;
    }
}
