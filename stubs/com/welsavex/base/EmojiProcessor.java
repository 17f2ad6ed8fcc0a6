// Stand-in for androidx.emoji2.text.EmojiCompat (emoji2 is not served): no emoji font loads, so the state stays LOAD_STATE_FAILED and text passes through unchanged.
package com.welsavex.base;

public final class EmojiProcessor {
    private static final EmojiProcessor INSTANCE = new EmojiProcessor();

    public static EmojiProcessor get() {
        return INSTANCE;
    }

    /**
     * 2 is EmojiCompat.LOAD_STATE_FAILED.
     */
    public int getLoadState() {
        return 2;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    /**
     * Loading never finishes, so the callback is never called.
     */
    public void registerInitCallback(FilterInitCallback callback) {
    }
}
