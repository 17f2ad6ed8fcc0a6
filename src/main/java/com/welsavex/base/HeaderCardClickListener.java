package com.welsavex.base;

import com.welsavex.texttoimage.activity.AboutActivity;

/**
 * ContactClickListener under the name the header card uses.
 */
public final class HeaderCardClickListener extends ContactClickListener {
    public HeaderCardClickListener(int kind, AboutActivity activity) {
        super(kind, activity);
    }
}
