package com.welsavex.base;

import android.text.TextUtils;

import com.welsavex.texttoimage.db.AppDatabase;

import java.util.List;

/**
 * Keeps typed texts in the TextContent table, the archive. INSTANCE is the app's one store.
 */
public final class TextStore {
    public static final TextStore INSTANCE = new TextStore();

    /**
     * Adds text as the newest row. Empty text and a repeat of the newest row are not stored.
     * Returns whether a row was added.
     */
    public boolean save(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        TextContentDao dao = AppDatabase.getInstance().getTextContentDao();
        List<TextContent> saved = dao.queryAll();
        if (!saved.isEmpty() && text.equals(saved.get(0).text)) {
            return false;
        }
        TextContent content = new TextContent();
        content.text = text;
        dao.insert(content);
        return true;
    }
}
