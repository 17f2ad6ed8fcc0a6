package com.welsavex.base;

import com.welsavex.texttoimage.activity.DetailActivity;

/**
 * Top bar of the detail screen.
 */
public final class HeaderBar extends AppBar {
    public HeaderBar(DetailActivity activity) {
        super(activity);
    }
}
