package com.welsavex.base;

import android.graphics.Typeface;

/**
 * A row of the lockable font list: its name, face, selection and lock state. An entry is its own
 * typeface source.
 */
public abstract class FontEntry {
    public String name;
    public boolean selected;
    /** A pro font, shown with a lock. */
    public boolean lockable;
    /** The user has unlocked pro fonts. */
    public boolean unlocked;
    public final FontEntry typefaceSource = this;

    public abstract Typeface getTypeface();
}
