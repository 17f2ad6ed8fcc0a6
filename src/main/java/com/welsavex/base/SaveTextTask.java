package com.welsavex.base;

import java.util.concurrent.Callable;

/**
 * Saves a text to the archive; the result tells whether a row was added.
 */
public final class SaveTextTask implements Callable<Boolean> {
    public final TextStore store;
    public final String text;

    public SaveTextTask(TextStore store, String text) {
        this.store = store;
        this.text = text;
    }

    @Override
    public Boolean call() {
        return store.save(text);
    }
}
