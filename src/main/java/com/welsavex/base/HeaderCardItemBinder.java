package com.welsavex.base;

import com.welsavex.texttoimage.txt2img.R;

/**
 * Shows the card at the top of the about page's list (kind 0, the app's introduction); a click
 * goes to listener.
 */
public final class HeaderCardItemBinder extends ContactItemBinder {
    public HeaderCardItemBinder(HeaderCardClickListener listener, int kind) {
        super(listener, R.string.about_header_card);
    }
}
