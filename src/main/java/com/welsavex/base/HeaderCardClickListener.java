package com.welsavex.base;

import com.welsavex.texttoimage.activity.AboutActivity;

/**
 * The header card's click listener: a ContactClickListener of the given kind.
 */
public final class HeaderCardClickListener extends ContactClickListener {
    public HeaderCardClickListener(int kind, AboutActivity activity) {
        super(kind, activity);
    }
}
