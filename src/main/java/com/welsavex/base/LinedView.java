package com.welsavex.base;

import android.graphics.Rect;

/**
 * A view whose text lines can be underlined: the line count and each line's bounds and
 * baseline, as on a TextView.
 */
public interface LinedView {
    int getLineCount();

    int getLineBounds(int line, Rect bounds);
}
