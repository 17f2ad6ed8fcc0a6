package com.welsavex.base;

import android.icu.text.Transliterator;

import com.welsavex.texttoimage.activity.MainActivity;

import java.util.concurrent.Callable;

/**
 * Converts the editor's text for the text converter: mode 0 from simplified to traditional
 * Chinese, mode 1 from traditional to simplified. Runs off the main thread.
 */
public final class TextParseTask implements Callable<String> {
    public final int mode;
    public final MainActivity activity;

    public TextParseTask(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public String call() {
        String id = mode == 0 ? "Simplified-Traditional" : "Traditional-Simplified";
        return Transliterator.getInstance(id).transliterate(activity.model.customCanvasSpec);
    }
}
