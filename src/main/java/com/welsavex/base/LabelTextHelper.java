package com.welsavex.base;

import android.content.Context;
import android.text.TextPaint;

/**
 * Holds the paint of a label's text and measures text with it.
 */
public class LabelTextHelper {
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** Restyles the paint for the drawable's state (the text appearance), or null. */
    public Decorator textDecorator;
    public Object state;

    public interface Decorator {
        void apply(Context context, TextPaint paint, Object state);
    }

    public LabelTextHelper(LabelDelegate delegate) {
    }

    public float measureText(String text) {
        return text == null ? 0.0F : textPaint.measureText(text);
    }
}
