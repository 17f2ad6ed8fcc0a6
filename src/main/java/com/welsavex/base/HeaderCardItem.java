package com.welsavex.base;

/**
 * The card at the top of the about page's list that introduces the app.
 */
public final class HeaderCardItem {
    public static final HeaderCardItem INSTANCE = new HeaderCardItem();
}
