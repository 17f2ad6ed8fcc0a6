package com.welsavex.base;

import com.welsavex.texttoimage.db.AppDatabase;

import java.util.List;

/**
 * The archive of saved texts: load gives the newest one, "" while the archive is empty.
 */
public final class Repository {
    public static final Repository INSTANCE = new Repository();

    public Object load() {
        List<TextContent> saved = AppDatabase.getInstance().getTextContentDao().queryAll();
        return saved.isEmpty() ? "" : saved.get(0).text;
    }
}
