package com.welsavex.base;

import androidx.emoji2.text.EmojiCompat;

/**
 * The input filter's handle on androidx EmojiCompat; each call goes to EmojiCompat.get().
 */
public final class EmojiProcessor {
    private static final EmojiProcessor INSTANCE = new EmojiProcessor();

    public static EmojiProcessor get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return EmojiCompat.get().getLoadState();
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return EmojiCompat.get().process(text, start, end);
    }

    public void registerInitCallback(FilterInitCallback callback) {
        EmojiCompat.get().registerInitCallback(callback);
    }
}
